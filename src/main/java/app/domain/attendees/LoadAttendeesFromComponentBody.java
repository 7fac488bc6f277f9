/*
 * Carries the arguments for loading attendees of one component within an event, with an optional
 * last attendee id and a non-null list of tag ids to filter by. The page size is not a constructor
 * argument; it is fixed at 40 for every instance. Equality and hashing cover all five fields,
 * including the list's contents.
 */
package app.domain.attendees;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class LoadAttendeesFromComponentBody {

    public final int eventId;
    public final int componentId;
    public final int limit;
    public final String lastAttendeeId;
    /**
     * The caller's list is stored by reference, so changing that list later changes this object's
     * hashCode and equals results.
     */
    public final List filterTagIds;

    /**
     * Only filterTagIds is checked for null; lastAttendeeId may be null.
     */
    public LoadAttendeesFromComponentBody(int eventId, int componentId, String lastAttendeeId, List filterTagIds) {
        Intrinsics.checkNotNullParameter(filterTagIds, "filterTagIds");
        this.eventId = eventId;
        this.componentId = componentId;
        // Every instance gets 40, so the limit never differs between two instances and never
        // decides equals.
        this.limit = 40;
        this.lastAttendeeId = lastAttendeeId;
        this.filterTagIds = filterTagIds;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof LoadAttendeesFromComponentBody)) {
            return false;
        } else {
            LoadAttendeesFromComponentBody loadAttendeesFromComponentDomainBody = (LoadAttendeesFromComponentBody) item;
            if (this.eventId != loadAttendeesFromComponentDomainBody.eventId) {
                return false;
            } else if (this.componentId != loadAttendeesFromComponentDomainBody.componentId) {
                return false;
            } else if (this.limit != loadAttendeesFromComponentDomainBody.limit) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastAttendeeId, loadAttendeesFromComponentDomainBody.lastAttendeeId)) {
                return false;
            } else {
                // This uses List.equals, so two lists are equal only when they hold equal elements
                // in the same order. For example, [1, 2] and [2, 1] differ.
                return Intrinsics.areEqual(this.filterTagIds, loadAttendeesFromComponentDomainBody.filterTagIds);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.eventId;
        result = 31 * result + this.componentId;
        result = 31 * result + this.limit;
        result = 31 * result + (this.lastAttendeeId == null ? 0 : this.lastAttendeeId.hashCode());
        // The list is non-null by the constructor check, so no null guard is needed here.
        result = 31 * result + this.filterTagIds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("LoadAttendeesFromComponentDomainBody(eventId=").append(this.eventId).append(", componentId=").append(this.componentId).append(", limit=").append(this.limit).append(", lastAttendeeId=").append(this.lastAttendeeId).append(", filterTagIds=");
        List tagIds = this.filterTagIds;
        // The tag list and the closing parenthesis are appended by
        // NavigationHelpers.appendListChar.
        return NavigationHelpers.appendListChar(builder, tagIds, ')');
    }
}
