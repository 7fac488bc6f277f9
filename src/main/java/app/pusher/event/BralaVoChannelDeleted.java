/*
 * Immutable event value naming one channel within a component by its two int ids; equality and
 * hash both depend on exactly those two fields.
 */
package app.pusher.event;

public final class BralaVoChannelDeleted extends PusherEvent {

    public final int componentId;
    public final int channelId;

    public BralaVoChannelDeleted(int componentId, int channelId) {
        this.componentId = componentId;
        this.channelId = channelId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BralaVoChannelDeleted)) {
            return false;
        } else {
            BralaVoChannelDeleted other = (BralaVoChannelDeleted) object;

            // componentId is compared first, so a mismatch there returns false without reading
            // channelId.
            if (this.componentId != other.componentId) {
                return false;
            } else {
                return this.channelId == other.channelId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, componentId 3 and channelId 8 give 3 * 31 + 8 = 101; int overflow on large
        // ids just wraps.
        return this.componentId * 31 + this.channelId;
    }

    @Override
    public final String toString() {
        return "BralaVoChannelDeleted(componentId=" + this.componentId + ", channelId=" + this.channelId + ')';
    }
}
