/*
 * Event wrapping a newly added reservation; equality, hash and text all come from that one
 * reservation, so two events for equal reservations compare equal.
 */
package booking;

import kotlin.jvm.internal.Intrinsics;

public final class BookingAdded extends BookingEvent {
    public final BookingReservationDomainModel booking;

    public BookingAdded(BookingReservationDomainModel bookingReservationDomainModel) {
        this.booking = bookingReservationDomainModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingAdded)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.booking, (Object) ((BookingAdded) obj).booking);
    }

    public int hashCode() {
        // Needs a non-null booking, or this throws NullPointerException, while equals copes with
        // null through areEqual.
        return this.booking.hashCode();
    }

    public String toString() {
        return "Added(booking=" + this.booking + ')';
    }
}
