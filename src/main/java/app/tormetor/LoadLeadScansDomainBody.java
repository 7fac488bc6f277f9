/*
 * Immutable pair of eventId and componentId that compares, hashes and prints by value. Two bodies
 * are equal only when both ints match.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class LoadLeadScansDomainBody {
    public final int componentId;
    public final int eventId;

    public LoadLeadScansDomainBody(int eventId, int componentId) {
        this.eventId = eventId;
        this.componentId = componentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadLeadScansDomainBody)) {
            return false;
        }
        LoadLeadScansDomainBody loadLeadScansDomainBody = (LoadLeadScansDomainBody) obj;
        // eventId is checked before componentId, and either mismatch returns false at once.
        if (this.eventId != loadLeadScansDomainBody.eventId) {
            return false;
        }
        if (this.componentId != loadLeadScansDomainBody.componentId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // eventId 7 and componentId 1 give 7*31+1 = 218. Swapping them gives 1*31+7 = 38, so the
        // order of the fields matters.
        return Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("LoadLeadScansDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        return NavigationHelpers.appendIntChar(sb2, this.componentId, ')');
    }
}
