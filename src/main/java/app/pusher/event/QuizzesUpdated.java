/*
 * Immutable event value carrying a single component id, which alone decides equality.
 */
package app.pusher.event;

public final class QuizzesUpdated extends PusherEvent {

    public final int componentId;

    public QuizzesUpdated(int componentId) {
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof QuizzesUpdated)) {
            return false;
        } else {
            QuizzesUpdated other = (QuizzesUpdated) object;

            return this.componentId == other.componentId;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the component id unchanged, so componentId 7 hashes to 7 and equal events
        // share a hash.
        return this.componentId;
    }

    @Override
    public final String toString() {
        return "QuizzesUpdated(componentId=" + this.componentId + ')';
    }
}
