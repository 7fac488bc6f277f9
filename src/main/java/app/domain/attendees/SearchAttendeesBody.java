/*
 * Carries the arguments for an attendee search within an event: a required query, plus an optional
 * session id, page size and max id. Only the query is checked for null. Equality and hashing treat
 * each nullable field as null-safe, so these objects can serve as map keys.
 */
package app.domain.attendees;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class SearchAttendeesBody {

    public final int eventId;
    /**
     * Boxed so it can be null, meaning no session is given. Comparison goes through equals, not
     * reference identity.
     */
    public final Integer sessionId;
    public final String searchQuery;
    public final Integer limit;
    public final String maxId;

    public SearchAttendeesBody(int eventId, Integer sessionId, String searchQuery, Integer limit, String maxId) {
        // The query must be non-null, but it may be an empty string; no other check is made.
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.eventId = eventId;
        this.sessionId = sessionId;
        this.searchQuery = searchQuery;
        this.limit = limit;
        this.maxId = maxId;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof SearchAttendeesBody)) {
            return false;
        } else {
            SearchAttendeesBody searchAttendeesDomainBody = (SearchAttendeesBody) item;
            if (this.eventId != searchAttendeesDomainBody.eventId) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionId, searchAttendeesDomainBody.sessionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.searchQuery, searchAttendeesDomainBody.searchQuery)) {
                return false;
            } else if (!Intrinsics.areEqual(this.limit, searchAttendeesDomainBody.limit)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.maxId, searchAttendeesDomainBody.maxId);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.eventId;
        // A null session id or limit adds 0, which is the same contribution an Integer 0 makes.
        // The two cases hash alike but are still told apart by equals.
        result = 31 * result + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        result = 31 * result + this.searchQuery.hashCode();
        result = 31 * result + (this.limit == null ? 0 : this.limit.hashCode());
        result = 31 * result + (this.maxId != null ? this.maxId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The max id and the closing parenthesis are added by NavigationHelpers.appendTwo.
        return NavigationHelpers.appendTwo(new StringBuilder().append("SearchAttendeesDomainBody(eventId=").append(this.eventId).append(", sessionId=").append(this.sessionId).append(", searchQuery=").append(this.searchQuery).append(", limit=").append(this.limit).append(", maxId="), this.maxId, ")");
    }
}
