/*
 * Yields true for every attend-event response, leaving its status and body unread.
 */
package com.quaderel.data.rest

import retrofit2.Response
import kotlin.jvm.internal.Lambda

internal object AttendEventResult : Lambda<Boolean>(1), Function1<Response<*>, Boolean> {
    override fun invoke(emptyApiResult: Response<*>): Boolean = true
}
