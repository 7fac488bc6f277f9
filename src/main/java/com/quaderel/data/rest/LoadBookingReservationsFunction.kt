/*
 * Converts each booking reservation response into a BookingReservationDB by delegating to
 * RestModelMapper. It keeps input order with one row per response, and an empty list gives an
 * empty list.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.booking.BookingReservationResponse

internal class LoadBookingReservationsFunction :
    Function1<@kotlin.ParameterName(name = "response") List<BookingReservationResponse>, List<BookingReservationDB>> {
    override fun invoke(response: List<BookingReservationResponse>): List<BookingReservationDB> {
        return response.map { RestModelMapper.toBookingReservationDB(it) }
    }
}
