/*
 * Carries an event id, a component id and a list of responses as a value object. Equality needs
 * all three to match, with the list compared element by element in order. The hash combines the
 * three in that same order.
 */
package app.syveno;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class SavePelraVanFiltersInput {
    public final int componentId;
    public final int eventId;
    public final List responses;

    /**
     * The responses list is stored as passed, neither copied nor null-checked; later changes to it
     * alter the results of equals and hashCode, and a null list makes hashCode throw
     * NullPointerException.
     */
    public SavePelraVanFiltersInput(int eventId, int componentId, ArrayList responses) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.responses = responses;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavePelraVanFiltersInput)) {
            return false;
        }
        SavePelraVanFiltersInput savePelraVanFiltersInput = (SavePelraVanFiltersInput) obj;
        if (this.eventId != savePelraVanFiltersInput.eventId) {
            return false;
        }
        if (this.componentId != savePelraVanFiltersInput.componentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responses, savePelraVanFiltersInput.responses)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: eventId 1, componentId 2 and an empty list, which hashes to 1, give 1 + (1*31 +
        // 2)*31 = 1024.
        return this.responses.hashCode() + (((this.eventId * 31) + this.componentId) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SavePelraVanFiltersDomainBody(eventId=");
        sb.append(this.eventId);
        sb.append(", componentId=");
        sb.append(this.componentId);
        sb.append(", responses=");
        return NavigationHelpers.appendListChar(sb, this.responses, ')');
    }
}
