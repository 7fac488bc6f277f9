/*
 * Immutable value carrying the four ids of a thread plus the text of a new comment. The
 * constructor rejects a null message, and equals and hashCode cover both the ids and the text. So
 * two posts of identical text to the same thread are equal values.
 */
package app.bralavo.domain;

import kotlin.jvm.internal.Intrinsics;

public final class PostBralaVoCommentDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;
    public final String message;

    public PostBralaVoCommentDomainBody(int eventId, int componentId, int channelId, int threadId, String message) {
        // Throws before assignment when message is null, so message is never null afterwards and
        // hashCode can call it directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostBralaVoCommentDomainBody)) {
            return false;
        } else {
            PostBralaVoCommentDomainBody postBralaVoCommentDomainBody = (PostBralaVoCommentDomainBody)other;
            if (this.eventId != postBralaVoCommentDomainBody.eventId) {
                return false;
            } else if (this.componentId != postBralaVoCommentDomainBody.componentId) {
                return false;
            } else if (this.channelId != postBralaVoCommentDomainBody.channelId) {
                return false;
            } else if (this.threadId != postBralaVoCommentDomainBody.threadId) {
                return false;
            } else {
                // The text is compared with String.equals through areEqual, so the comparison is
                // exact and case-sensitive.
                return Intrinsics.areEqual(this.message, postBralaVoCommentDomainBody.message);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        result = result * 31 + this.threadId;
        // Example: ids 1,2,3,4 fold to 31810, then 31810*31=986110, and the message's String hash
        // is added to that.
        return result * 31 + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "PostBralaVoCommentDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ", message=" + this.message + ')';
    }
}
