/*
 * Pairs an event id with a partners component id as a value object. Both ints take part in equals,
 * hashCode and toString, in the order eventId then partnersComponentId.
 */
package app.partners2;

import app.navigation.NavigationHelpers;

public final class LoadPartnersInput {
    public final int eventId;
    public final int partnersComponentId;

    /**
     * The parameters are in the same order that equals compares them; both are ints, so transposed
     * arguments compile without complaint.
     */
    public LoadPartnersInput(int eventId, int partnersComponentId) {
        this.eventId = eventId;
        this.partnersComponentId = partnersComponentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadPartnersInput)) {
            return false;
        }
        LoadPartnersInput loadPartnersInput = (LoadPartnersInput) obj;
        if (this.eventId != loadPartnersInput.eventId) {
            return false;
        }
        if (this.partnersComponentId != loadPartnersInput.partnersComponentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: eventId 2 with partnersComponentId 7 gives 2*31+7 = 69.
        return (this.eventId * 31) + this.partnersComponentId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LoadPartnersDomainBody(eventId=");
        sb.append(this.eventId);
        sb.append(", partnersComponentId=");
        return NavigationHelpers.appendIntChar(sb, this.partnersComponentId, ')');
    }
}
