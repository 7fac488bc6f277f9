package com.quaderel.data.rest

import ct.p0_2
import kotlin.jvm.internal.Lambda

/**
 * Ignores the body and always reports success.
 */
internal object CancelBookingReservationResult : Lambda<Boolean>(1), Function1<p0_2, Boolean> {
    override fun invoke(it: p0_2): Boolean = true
}
