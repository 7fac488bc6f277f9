package com.quaderel.data.rest

import ct.p0_2
import kotlin.jvm.internal.Lambda

/**
 * Any response counts as success, so this always yields true.
 */
internal object AttendEventResult : Lambda<Boolean>(1), Function1<p0_2, Boolean> {
    override fun invoke(emptyApiResult: p0_2): Boolean = true
}
