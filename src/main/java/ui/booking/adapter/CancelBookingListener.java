/*
 * Single-method callback receiving the BookingReservationDomainModel to act on.
 */
package ui.booking.adapter;

import booking.BookingReservationDomainModel;

public interface CancelBookingListener {
    void onCancelBooking(final BookingReservationDomainModel reservation);
}
