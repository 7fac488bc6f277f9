/*
 * Cancels a booking reservation through the my-schedule view model when invoked.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter

import booking.BookingReservationDomainModel
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import app.myschedule.action.BookingReservationItem

class OnBindCancelReservationLambda(
    private val adapter: MyScheduleRecyclerAdapter,
    private val item: BookingReservationItem
) : (BookingReservationDomainModel) -> Unit {

    /**
     * The reservation argument is ignored; the bound item's reservation is cancelled, and the
     * adapter's host must be a MyScheduleFragment.
     */
    override fun invoke(it: BookingReservationDomainModel) {
        val binding = adapter.hostCallbacks as MyScheduleFragment
        binding.myScheduleViewModel.cancelReservation(bookingReservation = item.bookingReservation)
    }
}
