/*
 * Holds an event id and a component id as a value object, so two instances with the same pair
 * count as the same input. The equals, hashCode and toString methods all read both fields, in the
 * order eventId then componentId.
 */
package app.agenda4;

import app.navigation.NavigationHelpers;

public final class LoadAgendaComponentInput {
    public final int componentId;
    public final int eventId;

    /**
     * Arguments go eventId first, then componentId; both are plain ints, so swapped arguments
     * compile without any warning.
     */
    public LoadAgendaComponentInput(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadAgendaComponentInput)) {
            return false;
        }
        LoadAgendaComponentInput loadAgendaComponentInput = (LoadAgendaComponentInput) obj;
        if (this.eventId != loadAgendaComponentInput.eventId) {
            return false;
        }
        if (this.componentId != loadAgendaComponentInput.componentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: eventId 5 with componentId 9 gives 5*31+9 = 164; overflow wraps silently, and
        // colliding pairs such as (0,31) and (1,0) are told apart by equals.
        return (this.eventId * 31) + this.componentId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LoadAgendaComponentDomainBody(eventId=");
        sb.append(this.eventId);
        sb.append(", componentId=");
        return NavigationHelpers.appendIntChar(sb, this.componentId, ')');
    }
}
