/*
 * Immutable event value keyed by a component, channel and thread id. All three must match for
 * equals, checked in that order, and hashCode is derived from the same three fields.
 */
package app.pusher.event;

public final class BralaVoCommentsUpdated extends PusherEvent {

    public final int componentId;
    public final int channelId;
    public final int threadId;

    public BralaVoCommentsUpdated(int componentId, int channelId, int threadId) {
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BralaVoCommentsUpdated)) {
            return false;
        } else {
            BralaVoCommentsUpdated other = (BralaVoCommentsUpdated) object;

            if (this.componentId != other.componentId) {
                return false;
            } else if (this.channelId != other.channelId) {
                return false;
            } else {
                return this.threadId == other.threadId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Ids 1, 2, 3 hash to (1 * 31 + 2) * 31 + 3 = 1026. Field order matters, since 3, 2, 1
        // gives (93 + 2) * 31 + 1 = 2946.
        return (this.componentId * 31 + this.channelId) * 31 + this.threadId;
    }

    @Override
    public final String toString() {
        return "BralaVoCommentsUpdated(componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ')';
    }
}
