/*
 * Yields true for every cancel-booking response, leaving its status and body unread.
 */
package com.quaderel.data.rest

import retrofit2.Response
import kotlin.jvm.internal.Lambda

internal object CancelBookingReservationResult : Lambda<Boolean>(1), Function1<Response<*>, Boolean> {
    override fun invoke(it: Response<*>): Boolean = true
}
