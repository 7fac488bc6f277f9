/*
 * Immutable triple of eventId, componentId and leadId with value equality, a 31-based hash and a
 * labelled toString; equals holds only when all three ints match.
 */
package app.tormetor;

import app.navigation.NavigationHelpers;

public final class DeleteLeadDomainBody {
    public final int componentId;
    public final int eventId;
    public final int leadId;

    /**
     * Parameters arrive as eventId, componentId, leadId, which is the order that equals, hashCode
     * and toString also use.
     */
    public DeleteLeadDomainBody(int eventId, int componentId, int leadId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.leadId = leadId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteLeadDomainBody)) {
            return false;
        }
        DeleteLeadDomainBody deleteLeadDomainBody = (DeleteLeadDomainBody) obj;
        if (this.eventId != deleteLeadDomainBody.eventId) {
            return false;
        }
        if (this.componentId != deleteLeadDomainBody.componentId) {
            return false;
        }
        if (this.leadId != deleteLeadDomainBody.leadId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Nested 31 polynomial: eventId 1, componentId 2 and leadId 3 give (1*31+2)*31+3 = 1026.
        // Large ids wrap in int arithmetic, which changes only how hashes spread.
        return Integer.hashCode(this.leadId) + ((Integer.hashCode(this.componentId) + (Integer.hashCode(this.eventId) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("DeleteLeadDomainBody(eventId=");
        sb2.append(this.eventId);
        sb2.append(", componentId=");
        sb2.append(this.componentId);
        sb2.append(", leadId=");
        return NavigationHelpers.appendIntChar(sb2, this.leadId, ')');
    }
}
