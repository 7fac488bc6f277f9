/*
 * Carries the arguments for loading attendees of a whole event: an event id and an optional last
 * attendee id. A page size of 40 appears as a constant in the hash and the text form, but it is
 * not a field.
 */
package app.domain.attendees;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class LoadAttendeesFromEventBody {

    public final int eventId;
    /**
     * This may be null; equals and hashCode both accept null.
     */
    public final String lastAttendeeId;

    public LoadAttendeesFromEventBody(int eventId, String lastAttendeeId) {
        this.eventId = eventId;
        this.lastAttendeeId = lastAttendeeId;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof LoadAttendeesFromEventBody)) {
            return false;
        } else {
            LoadAttendeesFromEventBody loadAttendeesFromEventDomainBody = (LoadAttendeesFromEventBody) item;
            if (this.eventId != loadAttendeesFromEventDomainBody.eventId) {
                return false;
            } else {
                // There is no limit field to compare, and it is the same constant for every
                // instance, so equals only needs these two fields.
                return Intrinsics.areEqual(this.lastAttendeeId, loadAttendeesFromEventDomainBody.lastAttendeeId);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.eventId;
        // The limit is always 40
        result = 31 * result + 40;
        result = 31 * result + (this.lastAttendeeId == null ? 0 : this.lastAttendeeId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The limit is written as literal text, so it always prints 40.
        return NavigationHelpers.appendTwo(new StringBuilder().append("LoadAttendeesFromEventDomainBody(eventId=").append(this.eventId).append(", limit=40, lastAttendeeId="), this.lastAttendeeId, ")");
    }
}
