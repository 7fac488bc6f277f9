/*
 * Holds an event id and a component id as a value object. Two inputs are equal when both ids
 * match, and the hash mixes them with the usual 31 multiplier.
 */
package app.syveno;

import app.navigation.NavigationHelpers;

public final class LoadPelraVanFiltersInput {
    public final int componentId;
    public final int eventId;

    /**
     * The parameter order (eventId, componentId) is the reverse of the field declaration order;
     * both are ints, so a swap at a call site compiles silently.
     */
    public LoadPelraVanFiltersInput(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadPelraVanFiltersInput)) {
            return false;
        }
        LoadPelraVanFiltersInput loadPelraVanFiltersInput = (LoadPelraVanFiltersInput) obj;
        if (this.eventId != loadPelraVanFiltersInput.eventId) {
            return false;
        }
        if (this.componentId != loadPelraVanFiltersInput.componentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: eventId 10 with componentId 4 gives 10*31+4 = 314.
        return (this.eventId * 31) + this.componentId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LoadPelraVanFiltersDomainBody(eventId=");
        sb.append(this.eventId);
        sb.append(", componentId=");
        return NavigationHelpers.appendIntChar(sb, this.componentId, ')');
    }
}
