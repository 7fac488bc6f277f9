/*
 * Forwards each reservation it is invoked with to the adapter's click listener as a booking
 * cancellation request.
 */
package com.quaderel.app.ui.event.booking.adapters

import booking.BookingReservationDomainModel

internal class BookingReservationsRecyclerAdapterOnBindViewHolder1(
    private val adapter: BookingReservationsAdapter
) : (BookingReservationDomainModel) -> Unit {

    override fun invoke(reservation: BookingReservationDomainModel) {
        adapter.clickListener.onCancelBooking(reservation)
    }
}
