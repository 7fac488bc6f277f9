/*
 * Immutable value holding an event id and a component id. Equality checks eventId first and then
 * componentId, and the hash and text form use the same pair.
 */
package app.domain.body;

import app.navigation.NavigationHelpers;

public final class ObserveFormsDomainBody {
    public final int eventId;
    public final int componentId;

    public ObserveFormsDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ObserveFormsDomainBody)) {
            return false;
        }
        ObserveFormsDomainBody observeFormsDomainBody = (ObserveFormsDomainBody) object;
        if (this.eventId != observeFormsDomainBody.eventId) {
            return false;
        }
        return this.componentId == observeFormsDomainBody.componentId;
    }

    public final int hashCode() {
        // Hash is eventId*31 + componentId. For example, eventId 1 with componentId 0 gives 31,
        // the same as eventId 0 with componentId 31; such a collision only shares a bucket and
        // never makes equals true.
        return (this.eventId * 31) + this.componentId;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ObserveFormsDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        return NavigationHelpers.appendIntChar(builder, this.componentId, ')');
    }
}
