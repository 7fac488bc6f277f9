/*
 * Immutable value naming one comment by eventId, componentId, channelId, threadId and commentId,
 * with no message. equals and hashCode use exactly these five ints, so two bodies for the same
 * comment are equal and hash alike.
 */
package app.bralavo.domain;

public final class ResendBralaVoCommentDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;
    public final int commentId;

    public ResendBralaVoCommentDomainBody(int eventId, int componentId, int channelId, int threadId, int commentId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
        this.commentId = commentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResendBralaVoCommentDomainBody)) {
            return false;
        } else {
            ResendBralaVoCommentDomainBody resendBralaVoCommentDomainBody = (ResendBralaVoCommentDomainBody)other;
            // Ids are compared in declaration order, returning false at the first mismatch.
            if (this.eventId != resendBralaVoCommentDomainBody.eventId) {
                return false;
            } else if (this.componentId != resendBralaVoCommentDomainBody.componentId) {
                return false;
            } else if (this.channelId != resendBralaVoCommentDomainBody.channelId) {
                return false;
            } else if (this.threadId != resendBralaVoCommentDomainBody.threadId) {
                return false;
            } else {
                return this.commentId == resendBralaVoCommentDomainBody.commentId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: ids 2,0,0,0,1 give 62, then 1922, then 59582, then 59582*31+1=1847043. Overflow
        // wraps silently.
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        result = result * 31 + this.threadId;
        return result * 31 + this.commentId;
    }

    @Override
    public final String toString() {
        return "ResendBralaVoCommentDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ", commentId=" + this.commentId + ')';
    }
}
