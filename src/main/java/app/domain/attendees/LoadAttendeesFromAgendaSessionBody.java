/*
 * Carries the arguments for loading attendees of one agenda session within an event: two ids, a
 * page size and an optional last attendee id. The object is immutable, and its equals and hashCode
 * cover all four fields, so equal requests hash alike.
 */
package app.domain.attendees;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class LoadAttendeesFromAgendaSessionBody {

    public final int eventId;
    public final int agendaSessionId;
    public final int limit;
    /**
     * This may be null; the constructor does not check it, and equals and hashCode both accept
     * null.
     */
    public final String lastAttendeeId;

    public LoadAttendeesFromAgendaSessionBody(int eventId, int agendaSessionId, int limit, String lastAttendeeId) {
        this.eventId = eventId;
        this.agendaSessionId = agendaSessionId;
        this.limit = limit;
        this.lastAttendeeId = lastAttendeeId;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof LoadAttendeesFromAgendaSessionBody)) {
            return false;
        } else {
            LoadAttendeesFromAgendaSessionBody loadAttendeesFromAgendaSessionDomainBody = (LoadAttendeesFromAgendaSessionBody) item;
            if (this.eventId != loadAttendeesFromAgendaSessionDomainBody.eventId) {
                return false;
            } else if (this.agendaSessionId != loadAttendeesFromAgendaSessionDomainBody.agendaSessionId) {
                return false;
            } else if (this.limit != loadAttendeesFromAgendaSessionDomainBody.limit) {
                return false;
            } else {
                // Intrinsics.areEqual is null-safe, so two requests with a null last id are equal,
                // while a null and a non-null id are not.
                return Intrinsics.areEqual(this.lastAttendeeId, loadAttendeesFromAgendaSessionDomainBody.lastAttendeeId);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.eventId;
        result = 31 * result + this.agendaSessionId;
        result = 31 * result + this.limit;
        // A null last id adds 0, so a request with a null id hashes as if the id's hash were zero.
        result = 31 * result + (this.lastAttendeeId == null ? 0 : this.lastAttendeeId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The last id and the closing parenthesis are added through NavigationHelpers.appendTwo.
        return NavigationHelpers.appendTwo(new StringBuilder().append("LoadAttendeesFromAgendaSessionDomainBody(eventId=").append(this.eventId).append(", agendaSessionId=").append(this.agendaSessionId).append(", limit=").append(this.limit).append(", lastAttendeeId="), this.lastAttendeeId, ")");
    }
}
