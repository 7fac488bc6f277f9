/*
 * Immutable pair of event and component ids used as a load request body, with equality and hashing
 * over both ids.
 */
package app.booking.requests;

public final class LoadBookingReservationsDomainBody {
    public final int componentId;
    public final int eventId;

    public LoadBookingReservationsDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof LoadBookingReservationsDomainBody)) {
            return false;
        } else {
            LoadBookingReservationsDomainBody other = (LoadBookingReservationsDomainBody)object;
            if (this.eventId != other.eventId) {
                return false;
            } else {
                return this.componentId == other.componentId;
            }
        }
    }

    public int hashCode() {
        // Order matters: eventId 1 and componentId 2 give 1*31+2 = 33, while the swapped pair
        // gives 2*31+1 = 63.
        return this.eventId * 31 + this.componentId;
    }

    public String toString() {
        return "LoadBookingReservationsDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ")";
    }
}
