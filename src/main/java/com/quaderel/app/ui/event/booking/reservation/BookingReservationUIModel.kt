package com.quaderel.app.ui.event.booking.reservation

/** What the reservation form is told after a reservation attempt. */
abstract class BookingReservationUIModel

/** The chosen slot was taken by someone else in the meantime. */
object AlreadyReserved : BookingReservationUIModel()

/** Reservations are closed for the slot, or the user's reservation limit is reached. */
object ReservationClosed : BookingReservationUIModel()
