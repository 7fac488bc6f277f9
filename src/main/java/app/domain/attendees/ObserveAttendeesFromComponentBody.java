/*
 * Carries the arguments for observing attendees of one component: an event id and a component id.
 * It has no filter field. Its equals, hashCode and text form still account for a tag filter slot,
 * which is always null.
 */
package app.domain.attendees;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class ObserveAttendeesFromComponentBody {

    public final int eventId;
    public final int componentId;

    public ObserveAttendeesFromComponentBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof ObserveAttendeesFromComponentBody)) {
            return false;
        } else {
            ObserveAttendeesFromComponentBody observeAttendeesFromComponentDomainBody = (ObserveAttendeesFromComponentBody) item;
            if (this.eventId != observeAttendeesFromComponentDomainBody.eventId) {
                return false;
            } else if (this.componentId != observeAttendeesFromComponentDomainBody.componentId) {
                return false;
            } else {
                // Both arguments are null, so this always returns true; two instances are equal
                // exactly when both ids match.
                return Intrinsics.areEqual((Object) null, null);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.eventId;
        result = 31 * result + this.componentId;
        // Adding 0 stands for the absent filter and leaves the result unchanged. For eventId 1 and
        // componentId 2, the result is 31 * 1 + 2 = 33.
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        // The text always ends with userTagIdsToFilter=null because there is no filter field to
        // print.
        return NavigationHelpers.appendIntString(new StringBuilder().append("ObserveAttendeesFromComponentDomainBody(eventId=").append(this.eventId).append(", componentId="), this.componentId, ", userTagIdsToFilter=null)");
    }
}
