package com.quaderel.data.rest

import ct.p0_2
import kotlin.jvm.internal.Lambda

/**
 * The response body is ignored; reaching here means the call succeeded.
 */
internal object ArchiveInboxThreadResult : Lambda<Boolean>(1), Function1<p0_2, Boolean>{
    override fun invoke(response: p0_2): Boolean {
        return true
    }
}
