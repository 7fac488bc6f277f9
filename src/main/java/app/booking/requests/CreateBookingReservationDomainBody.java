/*
 * Immutable value carrying the ids and the start and end time strings for a create request,
 * compared and hashed by all eight fields. The constructor rejects null time strings before any
 * field is set, which lets hashCode call timeStart.hashCode() and timeEnd.hashCode() without null
 * checks. The times are kept as plain strings, so equality is textual: two bodies whose times
 * differ only in formatting are not equal.
 */
package app.booking.requests;

import kotlin.jvm.internal.Intrinsics;

public final class CreateBookingReservationDomainBody {
    public final int bookingDayId;
    public final int bookingFilterId;
    public final int bookingRoomId;
    public final int bookingSessionId;
    public final int componentId;
    public final int eventId;
    public final String timeEnd;
    public final String timeStart;

    public CreateBookingReservationDomainBody(int eventId, int componentId, int bookingDayId, int bookingSessionId, int bookingRoomId, int bookingFilterId, String timeStart, String timeEnd) {
        // Intrinsics.checkNotNullParameter throws on null, so the constructor fails before
        // assigning any field.
        Intrinsics.checkNotNullParameter(timeStart, "timeStart");
        Intrinsics.checkNotNullParameter(timeEnd, "timeEnd");
        this.eventId = eventId;
        this.componentId = componentId;
        this.bookingDayId = bookingDayId;
        this.bookingSessionId = bookingSessionId;
        this.bookingRoomId = bookingRoomId;
        this.bookingFilterId = bookingFilterId;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CreateBookingReservationDomainBody)) {
            return false;
        } else {
            CreateBookingReservationDomainBody other = (CreateBookingReservationDomainBody)object;
            if (this.eventId != other.eventId) {
                return false;
            } else if (this.componentId != other.componentId) {
                return false;
            } else if (this.bookingDayId != other.bookingDayId) {
                return false;
            } else if (this.bookingSessionId != other.bookingSessionId) {
                return false;
            } else if (this.bookingRoomId != other.bookingRoomId) {
                return false;
            } else if (this.bookingFilterId != other.bookingFilterId) {
                return false;
            } else if (!Intrinsics.areEqual(this.timeStart, other.timeStart)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.timeEnd, other.timeEnd);
            }
        }
    }

    public int hashCode() {
        // Folds the six ids, then both strings, multiplying by 31 at each step; the result wraps
        // on int overflow, which only changes the hash value.
        return ((((((this.eventId * 31 + this.componentId) * 31 + this.bookingDayId) * 31 + this.bookingSessionId) * 31 + this.bookingRoomId) * 31 + this.bookingFilterId) * 31 + this.timeStart.hashCode()) * 31 + this.timeEnd.hashCode();
    }

    public String toString() {
        return "CreateBookingReservationDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", bookingDayId=" + this.bookingDayId + ", bookingSessionId=" + this.bookingSessionId + ", bookingRoomId=" + this.bookingRoomId + ", bookingFilterId=" + this.bookingFilterId + ", timeStart=" + this.timeStart + ", timeEnd=" + this.timeEnd + ")";
    }
}
