/*
 * Immutable event value holding a component id and a session id, with value equality: two
 * instances are equal exactly when both ids match, and hashCode combines the same two fields.
 */
package app.pusher.event;

public final class AlreNorDeleted extends PusherEvent {

    public final int componentId;
    public final int sessionId;

    public AlreNorDeleted(int componentId, int sessionId) {
        this.componentId = componentId;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AlreNorDeleted)) {
            return false;
        } else {
            AlreNorDeleted other = (AlreNorDeleted) object;

            if (this.componentId != other.componentId) {
                return false;
            } else {
                return this.sessionId == other.sessionId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is componentId * 31 + sessionId, so ids 2 and 5 give 67. Overflow wraps
        // silently, and equal events still hash alike.
        return this.componentId * 31 + this.sessionId;
    }

    @Override
    public final String toString() {
        return "AlreNorDeleted(componentId=" + this.componentId + ", sessionId=" + this.sessionId + ')';
    }
}
