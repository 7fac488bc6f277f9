/*
 * Immutable value naming one comment by the chain of five ids: eventId, componentId, channelId,
 * threadId and commentId. equals compares all five ints in that order, and hashCode folds them
 * together with the multiplier 31. As a result, two instances are equal and hash alike exactly
 * when every id matches.
 */
package app.bralavo.domain;

public final class DeleteBralaVoCommentDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;
    public final int commentId;

    public DeleteBralaVoCommentDomainBody(int eventId, int componentId, int channelId, int threadId, int commentId) {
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
        } else if (!(other instanceof DeleteBralaVoCommentDomainBody)) {
            return false;
        } else {
            DeleteBralaVoCommentDomainBody deleteBralaVoCommentDomainBody = (DeleteBralaVoCommentDomainBody)other;
            // Returns false at the first id that differs; the order only changes how soon a
            // mismatch is found, not the outcome.
            if (this.eventId != deleteBralaVoCommentDomainBody.eventId) {
                return false;
            } else if (this.componentId != deleteBralaVoCommentDomainBody.componentId) {
                return false;
            } else if (this.channelId != deleteBralaVoCommentDomainBody.channelId) {
                return false;
            } else if (this.threadId != deleteBralaVoCommentDomainBody.threadId) {
                return false;
            } else {
                return this.commentId == deleteBralaVoCommentDomainBody.commentId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: ids 1,2,3,4,5 give 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810, then
        // 31810*31+5=986115. Large ids overflow int and wrap, which still keeps equal objects
        // hashing alike.
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        result = result * 31 + this.threadId;
        return result * 31 + this.commentId;
    }

    @Override
    public final String toString() {
        return "DeleteBralaVoCommentDomainBody(eventId=" + this.eventId + ", componentID=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ", commentId=" + this.commentId + ')';
    }
}
