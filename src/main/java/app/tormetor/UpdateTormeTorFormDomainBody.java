/*
 * Immutable triple of eventId, componentId and tormeTorFormId. equals checks them in that order,
 * hashCode nests them in a 31 polynomial, and toString lists them with labels, so these three
 * methods stay consistent with one another.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class UpdateTormeTorFormDomainBody {
    public final int componentId;
    public final int eventId;
    public final int tormeTorFormId;

    /**
     * Argument order is eventId, componentId, tormeTorFormId; swapped ints compile without error.
     */
    public UpdateTormeTorFormDomainBody(int eventId, int componentId, int tormeTorFormId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.tormeTorFormId = tormeTorFormId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTormeTorFormDomainBody)) {
            return false;
        }
        UpdateTormeTorFormDomainBody updateTormeTorFormDomainBody = (UpdateTormeTorFormDomainBody) obj;
        // Comparison stops at the first differing int, so bodies that differ only in
        // tormeTorFormId pass two checks before being rejected.
        if (this.eventId != updateTormeTorFormDomainBody.eventId) {
            return false;
        }
        if (this.componentId != updateTormeTorFormDomainBody.componentId) {
            return false;
        }
        if (this.tormeTorFormId != updateTormeTorFormDomainBody.tormeTorFormId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // eventId 2, componentId 0 and tormeTorFormId 5 give (2*31+0)*31+5 = 1927.
        return Integer.hashCode(this.tormeTorFormId) + ((Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("UpdateTormeTorFormDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        sb2.append(this.componentId);
        sb2.append(", tormeTorFormId=");
        // The builder, tormeTorFormId and ')' are handed to NavigationHelpers.appendIntChar, and
        // its returned text is the result.
        return NavigationHelpers.appendIntChar(sb2, this.tormeTorFormId, ')');
    }
}
