/*
 * Immutable value holding the four integer ids of a cancel request, with value-based equals,
 * hashCode and toString over all four. The constructor takes eventId, componentId,
 * bookingSessionId, bookingReservationId in that order, which differs from the field declaration
 * order, so callers must pass arguments by constructor position.
 */
package app.booking.requests;

public final class CancelBookingReservationDomainBody {
    public final int bookingReservationId;
    public final int bookingSessionId;
    public final int componentId;
    public final int eventId;

    public CancelBookingReservationDomainBody(int eventId, int componentId, int bookingSessionId, int bookingReservationId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.bookingSessionId = bookingSessionId;
        this.bookingReservationId = bookingReservationId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CancelBookingReservationDomainBody)) {
            return false;
        } else {
            CancelBookingReservationDomainBody other = (CancelBookingReservationDomainBody)object;
            if (this.eventId != other.eventId) {
                return false;
            } else if (this.componentId != other.componentId) {
                return false;
            } else if (this.bookingSessionId != other.bookingSessionId) {
                return false;
            } else {
                return this.bookingReservationId == other.bookingReservationId;
            }
        }
    }

    public int hashCode() {
        // Standard 31-multiplier fold in constructor order; for ids 1, 2, 3, 4 it gives
        // ((1*31+2)*31+3)*31+4 = 31810, and large ids wrap silently on int overflow.
        return ((this.eventId * 31 + this.componentId) * 31 + this.bookingSessionId) * 31 + this.bookingReservationId;
    }

    public String toString() {
        return "CancelBookingReservationDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", bookingSessionId=" + this.bookingSessionId + ", bookingReservationId=" + this.bookingReservationId + ")";
    }
}
