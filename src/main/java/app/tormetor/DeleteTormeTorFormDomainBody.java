/*
 * Immutable value of eventId, componentId and leadFormId. equals checks the three ints in that
 * order and hashCode mixes them the same way, so equal bodies always share a hash.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class DeleteTormeTorFormDomainBody {
    public final int componentId;
    public final int eventId;
    public final int leadFormId;

    /**
     * Argument order is eventId, componentId, leadFormId. All three are plain ints, so a call that
     * passes them out of order still compiles but builds a body that matches none built in order.
     */
    public DeleteTormeTorFormDomainBody(int eventId, int componentId, int leadFormId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.leadFormId = leadFormId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteTormeTorFormDomainBody)) {
            return false;
        }
        DeleteTormeTorFormDomainBody deleteTormeTorFormDomainBody = (DeleteTormeTorFormDomainBody) obj;
        if (this.eventId != deleteTormeTorFormDomainBody.eventId) {
            return false;
        }
        if (this.componentId != deleteTormeTorFormDomainBody.componentId) {
            return false;
        }
        if (this.leadFormId != deleteTormeTorFormDomainBody.leadFormId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With eventId 10, componentId 20 and leadFormId 30: (10*31+20)*31+30 = 330*31+30 = 10260.
        return Integer.hashCode(this.leadFormId) + ((Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("DeleteTormeTorFormDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        sb2.append(this.componentId);
        sb2.append(", leadFormId=");
        return NavigationHelpers.appendIntChar(sb2, this.leadFormId, ')');
    }
}
