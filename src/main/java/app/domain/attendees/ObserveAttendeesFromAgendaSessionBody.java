/*
 * Carries the arguments for observing attendees of an agenda session: an event id, a session id
 * and an optional list of tag ids to filter by. None of the fields is checked for null, and equals
 * and hashCode treat a null list as a distinct value.
 */
package app.domain.attendees;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class ObserveAttendeesFromAgendaSessionBody {

    public final int eventId;
    public final int sessionId;
    /**
     * This may be null, which differs from an empty list. A null list hashes as 0 and equals only
     * another null, while an empty list is equal to any other empty list.
     */
    public final List userTagIdsToFilter;

    public ObserveAttendeesFromAgendaSessionBody(int eventId, int sessionId, List userTagIdsToFilter) {
        this.eventId = eventId;
        this.sessionId = sessionId;
        this.userTagIdsToFilter = userTagIdsToFilter;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof ObserveAttendeesFromAgendaSessionBody)) {
            return false;
        } else {
            ObserveAttendeesFromAgendaSessionBody observeAttendeesFromAgendaSessionDomainBody = (ObserveAttendeesFromAgendaSessionBody) item;
            if (this.eventId != observeAttendeesFromAgendaSessionDomainBody.eventId) {
                return false;
            } else if (this.sessionId != observeAttendeesFromAgendaSessionDomainBody.sessionId) {
                return false;
            } else {
                // The check is null-safe and otherwise uses List.equals, which compares elements
                // in order.
                return Intrinsics.areEqual(this.userTagIdsToFilter, observeAttendeesFromAgendaSessionDomainBody.userTagIdsToFilter);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.eventId;
        result = 31 * result + this.sessionId;
        // The caller's list is stored by reference, so mutating it after construction changes this
        // hash.
        result = 31 * result + (this.userTagIdsToFilter == null ? 0 : this.userTagIdsToFilter.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("ObserveAttendeesFromAgendaSessionDomainBody(eventId=").append(this.eventId).append(", sessionId=").append(this.sessionId).append(", userTagIdsToFilter=");
        List tagIds = this.userTagIdsToFilter;
        // NavigationHelpers.appendListChar adds the list and the closing parenthesis.
        return NavigationHelpers.appendListChar(builder, tagIds, ')');
    }
}
