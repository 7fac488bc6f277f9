/*
 * Maps any archive-thread HTTP response to true, and never reads its status or body.
 */
package com.quaderel.data.rest

import retrofit2.Response
import kotlin.jvm.internal.Lambda

internal object ArchiveInboxThreadResult : Lambda<Boolean>(1), Function1<Response<*>, Boolean>{
    override fun invoke(response: Response<*>): Boolean {
        return true
    }
}
