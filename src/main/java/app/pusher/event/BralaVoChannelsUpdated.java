/*
 * Immutable event value carrying only a component id; two instances are equal when those ids
 * match.
 */
package app.pusher.event;

public final class BralaVoChannelsUpdated extends PusherEvent {

    public final int componentId;

    public BralaVoChannelsUpdated(int componentId) {
        this.componentId = componentId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BralaVoChannelsUpdated)) {
            return false;
        } else {
            BralaVoChannelsUpdated other = (BralaVoChannelsUpdated) object;

            return this.componentId == other.componentId;
        }
    }

    @Override
    public final int hashCode() {
        // With a single field the hash is the id itself, so componentId 12 hashes to 12,
        // consistent with equals.
        return this.componentId;
    }

    @Override
    public final String toString() {
        return "BralaVoChannelsUpdated(componentId=" + this.componentId + ')';
    }
}
