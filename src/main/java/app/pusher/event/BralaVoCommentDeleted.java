/*
 * Immutable event value identifying one comment by four int ids: component, channel, thread and
 * comment. equals compares them in that order and returns false at the first mismatch, and
 * hashCode folds all four together.
 */
package app.pusher.event;

public final class BralaVoCommentDeleted extends PusherEvent {

    public final int componentId;
    public final int channelId;
    public final int threadId;
    public final int commentId;

    public BralaVoCommentDeleted(int componentId, int channelId, int threadId, int commentId) {
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
        this.commentId = commentId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BralaVoCommentDeleted)) {
            return false;
        } else {
            BralaVoCommentDeleted other = (BralaVoCommentDeleted) object;

            if (this.componentId != other.componentId) {
                return false;
            } else if (this.channelId != other.channelId) {
                return false;
            } else if (this.threadId != other.threadId) {
                return false;
            } else {
                return this.commentId == other.commentId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next id, so ids 1, 2, 3, 4 give ((1 * 31 + 2) *
        // 31 + 3) * 31 + 4 = 31810. Any overflow wraps within int.
        return ((this.componentId * 31 + this.channelId) * 31 + this.threadId) * 31 + this.commentId;
    }

    @Override
    public final String toString() {
        return "BralaVoCommentDeleted(componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ", commentId=" + this.commentId + ')';
    }
}
