package com.quaderel.domain.booking.model

/** State of a booking reservation, from the server's status text. */
enum class BookingReservationStatusDomainModel {
    Pending,
    Accepted,
    Declined,
    Canceled
}
