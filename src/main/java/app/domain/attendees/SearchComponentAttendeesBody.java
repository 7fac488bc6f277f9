/*
 * Carries the arguments for an attendee search within one component: a required query, plus an
 * optional page size and current user id. It also holds a max id field that starts null and is the
 * only mutable field. Equality and hashing include that field, so setting it changes how the
 * object compares and hashes.
 */
package app.domain.attendees;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.CommonUtils;

public final class SearchComponentAttendeesBody {

    public final int eventId;
    public final int componentId;
    public final String searchQuery;
    public final Integer limit;
    /**
     * This field is not final and starts null. Assigning it after the object has been placed in a
     * hash-based collection changes its hashCode, and the object can then no longer be found by
     * lookup.
     */
    public String maxId;
    public final String currentUserUuid;

    /**
     * The constructor takes no max id, so every new instance begins with maxId null.
     */
    public SearchComponentAttendeesBody(int eventId, int componentId, String searchQuery, Integer limit, String currentUserUuid) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.eventId = eventId;
        this.componentId = componentId;
        this.searchQuery = searchQuery;
        this.limit = limit;
        this.maxId = null;
        this.currentUserUuid = currentUserUuid;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof SearchComponentAttendeesBody)) {
            return false;
        } else {
            SearchComponentAttendeesBody searchComponentAttendeesDomainBody = (SearchComponentAttendeesBody) item;
            if (this.eventId != searchComponentAttendeesDomainBody.eventId) {
                return false;
            } else if (this.componentId != searchComponentAttendeesDomainBody.componentId) {
                return false;
            } else if (!Intrinsics.areEqual(this.searchQuery, searchComponentAttendeesDomainBody.searchQuery)) {
                return false;
            } else if (!Intrinsics.areEqual(this.limit, searchComponentAttendeesDomainBody.limit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maxId, searchComponentAttendeesDomainBody.maxId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.currentUserUuid, searchComponentAttendeesDomainBody.currentUserUuid);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.eventId;
        result = 31 * result + this.componentId;
        result = 31 * result + this.searchQuery.hashCode();
        result = 31 * result + (this.limit == null ? 0 : this.limit.hashCode());
        result = 31 * result + (this.maxId == null ? 0 : this.maxId.hashCode());
        // A null current user id adds 0 to the hash.
        result = 31 * result + (this.currentUserUuid != null ? this.currentUserUuid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // CommonUtils.appendWithSeparator adds the user id and the closing parenthesis.
        return CommonUtils.appendWithSeparator(new StringBuilder().append("SearchComponentAttendeesDomainBody(eventId=").append(this.eventId).append(", componentId=").append(this.componentId).append(", searchQuery=").append(this.searchQuery).append(", limit=").append(this.limit).append(", maxId=").append(this.maxId).append(", currentUserUuid="), this.currentUserUuid, ')');
    }
}
