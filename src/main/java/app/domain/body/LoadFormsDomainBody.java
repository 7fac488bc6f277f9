/*
 * Immutable value pairing an event id with a component id. Equality, hash and text form are all
 * built from both fields, so two instances holding the same pair compare equal and can stand in
 * for each other as map keys.
 */
package app.domain.body;

import app.navigation.NavigationHelpers;

public final class LoadFormsDomainBody {
    public final int eventId;
    public final int componentId;

    public LoadFormsDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadFormsDomainBody)) {
            return false;
        }
        LoadFormsDomainBody loadFormsDomainBody = (LoadFormsDomainBody) object;
        if (this.eventId != loadFormsDomainBody.eventId) {
            return false;
        }
        return this.componentId == loadFormsDomainBody.componentId;
    }

    public final int hashCode() {
        // Combines both ids as eventId*31 + componentId. For example, eventId 2 and componentId 5
        // give 67; overflow simply wraps.
        return (this.eventId * 31) + this.componentId;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("LoadFormsDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        return NavigationHelpers.appendIntChar(builder, this.componentId, ')');
    }
}
