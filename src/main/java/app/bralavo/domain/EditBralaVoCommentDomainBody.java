/*
 * Immutable value carrying the five ids of one comment plus the new message text. The constructor
 * rejects a null message, and equals and hashCode cover all six fields. So two bodies with the
 * same ids but different text are distinct values.
 */
package app.bralavo.domain;

import kotlin.jvm.internal.Intrinsics;

public final class EditBralaVoCommentDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;
    public final int commentId;
    public final String message;

    public EditBralaVoCommentDomainBody(int eventId, int componentId, int channelId, int threadId, int commentId, String message) {
        // The Kotlin runtime check throws before any field is set when message is null. This is
        // what lets equals and hashCode below use message without their own null check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
        this.commentId = commentId;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditBralaVoCommentDomainBody)) {
            return false;
        } else {
            EditBralaVoCommentDomainBody editBralaVoCommentDomainBody = (EditBralaVoCommentDomainBody)other;
            // The five int ids are checked first with plain comparison, and the message is
            // compared only when all of them match.
            if (this.eventId != editBralaVoCommentDomainBody.eventId) {
                return false;
            } else if (this.componentId != editBralaVoCommentDomainBody.componentId) {
                return false;
            } else if (this.channelId != editBralaVoCommentDomainBody.channelId) {
                return false;
            } else if (this.threadId != editBralaVoCommentDomainBody.threadId) {
                return false;
            } else if (this.commentId != editBralaVoCommentDomainBody.commentId) {
                return false;
            } else {
                // areEqual is null-safe equality that defers to String.equals, so messages compare
                // by exact, case-sensitive text content.
                return Intrinsics.areEqual(this.message, editBralaVoCommentDomainBody.message);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        result = result * 31 + this.threadId;
        result = result * 31 + this.commentId;
        // Each id is folded with the multiplier 31 as in the other bodies, and the message's
        // String hash is added last. Calling hashCode directly on message relies on the
        // constructor's null check.
        return result * 31 + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "EditBralaVoCommentDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ", commentId=" + this.commentId + ", message=" + this.message + ')';
    }
}
