/*
 * Wraps a booking reservation as an agenda item placed at the reservation's startTimestamp. Two
 * items are equal exactly when their reservations are equal, and the hash is the reservation's own
 * hash, so equals and hashCode stay consistent.
 */
package app.schedule.events;

import kotlin.jvm.internal.Intrinsics;
import booking.BookingReservationDomainModel;

public final class BookingReservationAdded extends AgendaItem {
    public final BookingReservationDomainModel bookingReservation;

    /**
     * Because startTimestamp is read in the super call, a null reservation throws before the field
     * is assigned.
     */
    public BookingReservationAdded(BookingReservationDomainModel bookingReservation) {
        super(bookingReservation.startTimestamp);
        this.bookingReservation = bookingReservation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingReservationAdded)) {
            return false;
        }
        BookingReservationAdded otherBookingReservationAdded = (BookingReservationAdded)other;
        if (!Intrinsics.areEqual(bookingReservation, otherBookingReservationAdded.bookingReservation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return bookingReservation.hashCode();
    }

    @Override
    public final String toString() {
        return "BookingReservation(bookingReservation=" + bookingReservation + ')';
    }

}
