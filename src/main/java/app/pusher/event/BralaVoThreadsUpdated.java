/*
 * Immutable event value holding a component id and a channel id, compared field by field in equals
 * and combined in hashCode.
 */
package app.pusher.event;

public final class BralaVoThreadsUpdated extends PusherEvent {

    public final int componentId;
    public final int channelId;

    public BralaVoThreadsUpdated(int componentId, int channelId) {
        this.componentId = componentId;
        this.channelId = channelId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BralaVoThreadsUpdated)) {
            return false;
        } else {
            BralaVoThreadsUpdated other = (BralaVoThreadsUpdated) object;

            if (this.componentId != other.componentId) {
                return false;
            } else {
                return this.channelId == other.channelId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // componentId 3 with channelId 4 yields 3 * 31 + 4 = 97. The multiplier keeps (3, 4) apart
        // from (4, 3), which gives 127.
        return this.componentId * 31 + this.channelId;
    }

    @Override
    public final String toString() {
        return "BralaVoThreadsUpdated(componentId=" + this.componentId + ", channelId=" + this.channelId + ')';
    }
}
