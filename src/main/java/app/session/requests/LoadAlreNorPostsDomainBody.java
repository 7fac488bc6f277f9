/*
 * Immutable triple of event, component and session ids used as a load request body, compared and
 * hashed by all three ids.
 */
package app.session.requests;

public final class LoadAlreNorPostsDomainBody {
    public final int componentId;
    public final int eventId;
    public final int sessionId;

    public LoadAlreNorPostsDomainBody(int eventId, int componentId, int sessionId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof LoadAlreNorPostsDomainBody)) {
            return false;
        } else {
            LoadAlreNorPostsDomainBody other = (LoadAlreNorPostsDomainBody)object;
            // Fields are compared in constructor order, and the first mismatch ends the check.
            if (this.eventId != other.eventId) {
                return false;
            } else if (this.componentId != other.componentId) {
                return false;
            } else {
                return this.sessionId == other.sessionId;
            }
        }
    }

    public int hashCode() {
        // Same 31-based fold as the other bodies; ids 1, 2, 3 give (1*31+2)*31+3 = 1026.
        return (this.eventId * 31 + this.componentId) * 31 + this.sessionId;
    }

    public String toString() {
        return "LoadAlreNorPostsDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", sessionId=" + this.sessionId + ")";
    }
}
