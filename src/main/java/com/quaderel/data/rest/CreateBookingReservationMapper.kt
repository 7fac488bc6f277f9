/*
 * Turns the response to creating a booking reservation into a booking reservation database record,
 * as a stateless one-argument function that can be passed as a mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.booking.BookingReservationResponse

/** Hands the answer to RestModelMapper.toBookingReservationDB. */
internal class CreateBookingReservationMapper :
    Function1<BookingReservationResponse, BookingReservationDB> {
    override fun invoke(response: BookingReservationResponse): BookingReservationDB =
        RestModelMapper.toBookingReservationDB(response)
}
