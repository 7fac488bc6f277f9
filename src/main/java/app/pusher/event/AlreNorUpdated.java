/*
 * Immutable event value pairing a component id with a session id. equals compares both ints and
 * hashCode is built from the same pair, so equal instances can act as the same map key.
 */
package app.pusher.event;

public final class AlreNorUpdated extends PusherEvent {

    public final int componentId;
    public final int sessionId;

    public AlreNorUpdated(int componentId, int sessionId) {
        this.componentId = componentId;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AlreNorUpdated)) {
            return false;
        } else {
            AlreNorUpdated other = (AlreNorUpdated) object;

            if (this.componentId != other.componentId) {
                return false;
            } else {
                return this.sessionId == other.sessionId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For componentId 1 and sessionId 4 this yields 1 * 31 + 4 = 35, while swapping the ids
        // gives 4 * 31 + 1 = 125.
        return this.componentId * 31 + this.sessionId;
    }

    @Override
    public final String toString() {
        return "AlreNorUpdated(componentId=" + this.componentId + ", sessionId=" + this.sessionId + ')';
    }
}
