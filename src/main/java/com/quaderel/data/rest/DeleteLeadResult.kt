package com.quaderel.data.rest

import ct.p0_2
import kotlin.jvm.internal.Lambda

/**
 * The body is empty; reaching here means success.
 */
internal object DeleteLeadResult : Lambda<Boolean>(1), Function1<p0_2, Boolean> {
    override fun invoke(emptyApiResult: p0_2): Boolean {
        return true
    }
}
