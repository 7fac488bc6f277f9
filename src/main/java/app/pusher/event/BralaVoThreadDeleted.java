/*
 * Immutable event value naming a thread by its component, channel and thread ids. The fields match
 * those of BralaVoCommentsUpdated, but neither class's equals accepts the other, so the two never
 * compare equal.
 */
package app.pusher.event;

public final class BralaVoThreadDeleted extends PusherEvent {

    public final int componentId;
    public final int channelId;
    public final int threadId;

    public BralaVoThreadDeleted(int componentId, int channelId, int threadId) {
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BralaVoThreadDeleted)) {
            return false;
        } else {
            BralaVoThreadDeleted other = (BralaVoThreadDeleted) object;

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
        // For example, componentId 2, channelId 0 and threadId 7 give (2 * 31 + 0) * 31 + 7 =
        // 1929.
        return (this.componentId * 31 + this.channelId) * 31 + this.threadId;
    }

    @Override
    public final String toString() {
        return "BralaVoThreadDeleted(componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ')';
    }
}
