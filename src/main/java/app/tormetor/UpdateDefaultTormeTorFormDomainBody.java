/*
 * Immutable triple of eventId, componentId and leadFormId. equals checks the three ints in that
 * order, hashCode nests them in a 31 polynomial, and toString lists them with labels, so equal
 * bodies always share a hash.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class UpdateDefaultTormeTorFormDomainBody {
    public final int componentId;
    public final int eventId;
    public final int leadFormId;

    /**
     * Argument order is eventId, componentId, leadFormId. The three ints are stored exactly as
     * passed.
     */
    public UpdateDefaultTormeTorFormDomainBody(int eventId, int componentId, int leadFormId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.leadFormId = leadFormId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDefaultTormeTorFormDomainBody)) {
            return false;
        }
        UpdateDefaultTormeTorFormDomainBody updateDefaultTormeTorFormDomainBody = (UpdateDefaultTormeTorFormDomainBody) obj;
        if (this.eventId != updateDefaultTormeTorFormDomainBody.eventId) {
            return false;
        }
        if (this.componentId != updateDefaultTormeTorFormDomainBody.componentId) {
            return false;
        }
        if (this.leadFormId != updateDefaultTormeTorFormDomainBody.leadFormId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // eventId 1, componentId 1 and leadFormId 1 give (1*31+1)*31+1 = 993.
        return Integer.hashCode(this.leadFormId) + ((Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("UpdateDefaultTormeTorFormDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        sb2.append(this.componentId);
        sb2.append(", leadFormId=");
        // The builder, leadFormId and ')' go to NavigationHelpers.appendIntChar, whose returned
        // text is the result.
        return NavigationHelpers.appendIntChar(sb2, this.leadFormId, ')');
    }
}
