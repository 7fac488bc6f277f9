/*
 * Wraps one booking reservation as a schedule list entry; equality, hash code and text form all
 * delegate to the wrapped reservation, so two items built from equal reservations are
 * interchangeable as map keys or list entries.
 */
package app.myschedule.action;

import booking.BookingReservationDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class BookingReservationItem extends ScheduleItem {
    public final BookingReservationDomainModel bookingReservation;

    public BookingReservationItem(BookingReservationDomainModel bookingReservationDomainModel) {
        // A null reservation fails here, which lets hashCode dereference the field without a
        // guard.
        Intrinsics.checkNotNullParameter(bookingReservationDomainModel, "bookingReservation");
        this.bookingReservation = bookingReservationDomainModel;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingReservationItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.bookingReservation, ((BookingReservationItem) other).bookingReservation);
    }

    public int hashCode() {
        return this.bookingReservation.hashCode();
    }

    public String toString() {
        return "BookingReservation(bookingReservation=" + this.bookingReservation + ")";
    }
}
