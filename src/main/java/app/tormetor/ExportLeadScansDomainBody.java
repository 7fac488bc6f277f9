/*
 * Immutable pair of eventId and componentId with value equality, a 31-based hash and a labelled
 * toString.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class ExportLeadScansDomainBody {
    public final int componentId;
    public final int eventId;

    /**
     * eventId comes first and componentId second. Both are ints, so a swapped call compiles and
     * builds a different body.
     */
    public ExportLeadScansDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportLeadScansDomainBody)) {
            return false;
        }
        ExportLeadScansDomainBody exportLeadScansDomainBody = (ExportLeadScansDomainBody) obj;
        if (this.eventId != exportLeadScansDomainBody.eventId) {
            return false;
        }
        if (this.componentId != exportLeadScansDomainBody.componentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // eventId 4 and componentId 9 give 4*31+9 = 133.
        return Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ExportLeadScansDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        return NavigationHelpers.appendIntChar(sb2, this.componentId, ')');
    }
}
