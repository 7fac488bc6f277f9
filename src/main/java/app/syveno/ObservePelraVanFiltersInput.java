/*
 * Pairs an event id with an optional component id as a value object. Because componentId is a
 * nullable Integer, equals, hashCode and toString each handle the null case explicitly.
 */
package app.syveno;

import kotlin.jvm.internal.Intrinsics;

public final class ObservePelraVanFiltersInput {
    public final Integer componentId;
    public final int eventId;

    public ObservePelraVanFiltersInput(int eventId, Integer componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObservePelraVanFiltersInput)) {
            return false;
        }
        ObservePelraVanFiltersInput observePelraVanFiltersInput = (ObservePelraVanFiltersInput) obj;
        if (this.eventId != observePelraVanFiltersInput.eventId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, and a null against a number as different.
        if (!Intrinsics.areEqual(this.componentId, observePelraVanFiltersInput.componentId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int that = this.eventId * 31;
        Integer id = this.componentId;
        // A null component id contributes 0: eventId 4 with null gives 124, and with 6 gives 124+6
        // = 130, since an Integer hashes to its own value.
        return that + (id == null ? 0 : id.hashCode());
    }

    public final String toString() {
        // String concatenation prints a null component id as the text null.
        return "ObservePelraVanFiltersDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ")";
    }
}
