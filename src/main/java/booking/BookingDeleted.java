/*
 * Event naming a removed reservation only by its int id, so events with the same id are equal.
 */
package booking;

public final class BookingDeleted extends BookingEvent {
    public final int bookingReservationId;

    public BookingDeleted(int bookingReservationId) {
        this.bookingReservationId = bookingReservationId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingDeleted)) {
            return false;
        }
        return this.bookingReservationId == ((BookingDeleted) obj).bookingReservationId;
    }

    public int hashCode() {
        // The id is its own hash, e.g. id 42 hashes to 42, consistent with equals comparing ids
        // alone.
        return this.bookingReservationId;
    }

    public String toString() {
        return "Deleted(bookingReservationId=" + this.bookingReservationId + ')';
    }
}
