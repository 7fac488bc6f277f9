/*
 * Carries the arguments for observing attendees of a whole event: an event id and an optional list
 * of tag ids to filter by. Equality and hashing cover both fields, and a null list is handled as
 * its own value.
 */
package app.domain.attendees;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class ObserveAttendeesFromEventBody {

    public final int eventId;
    /**
     * This may be null and is stored by reference; changing the list later changes this object's
     * hash.
     */
    public final List userTagIdsToFilter;

    public ObserveAttendeesFromEventBody(int eventId, List userTagIdsToFilter) {
        this.eventId = eventId;
        this.userTagIdsToFilter = userTagIdsToFilter;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof ObserveAttendeesFromEventBody)) {
            return false;
        } else {
            ObserveAttendeesFromEventBody observeAttendeesFromEventDomainBody = (ObserveAttendeesFromEventBody) item;
            if (this.eventId != observeAttendeesFromEventDomainBody.eventId) {
                return false;
            } else {
                // Intrinsics.areEqual is null-safe here: null matches only null, and two non-null
                // lists match by elements in order.
                return Intrinsics.areEqual(this.userTagIdsToFilter, observeAttendeesFromEventDomainBody.userTagIdsToFilter);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.eventId;
        // With eventId 5 and a null list, the result is 5 * 31 + 0 = 155.
        result = result * 31 + (this.userTagIdsToFilter == null ? 0 : this.userTagIdsToFilter.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("ObserveAttendeesFromEventDomainBody(eventId=").append(this.eventId).append(", userTagIdsToFilter=");
        List tagIds = this.userTagIdsToFilter;
        // The list and the closing parenthesis are appended by NavigationHelpers.appendListChar.
        return NavigationHelpers.appendListChar(builder, tagIds, ')');
    }
}
