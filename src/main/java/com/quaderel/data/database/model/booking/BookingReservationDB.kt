package com.quaderel.data.database.model.booking

import app.data.booking.BookingDayDb
import app.data.booking.BookingFilterDb
import app.data.booking.BookingPlaceDb
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel

/** Row of the `booking_reservations` table; day, filter and place fill the day_*, filter_* and place_* columns. */
data class BookingReservationDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val bookingSessionId: Int,
    @JvmField val status: BookingReservationStatusDomainModel,
    @JvmField val timeStart: Long,
    @JvmField val timeEnd: Long,
    @JvmField val day: BookingDayDb,
    @JvmField val filter: BookingFilterDb,
    @JvmField val place: BookingPlaceDb
)
