/*
 * Immutable value for posting a thread to a channel: three ids, an optional attachment id and the
 * required message text. Null is accepted only for attachmentId, and equals and hashCode treat a
 * missing attachment as its own value.
 */
package app.bralavo.domain;

import kotlin.jvm.internal.Intrinsics;

public final class PostBralaVoThreadDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    /**
     * Boxed Integer so that null can mean no attachment.
     */
    public final Integer attachmentId;
    public final String message;

    public PostBralaVoThreadDomainBody(int eventId, int componentId, int channelId, Integer attachmentId, String message) {
        // Throws when message is null; attachmentId passes through unchecked.
        Intrinsics.checkNotNullParameter(message, "message");
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.attachmentId = attachmentId;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostBralaVoThreadDomainBody)) {
            return false;
        } else {
            PostBralaVoThreadDomainBody postBralaVoThreadDomainBody = (PostBralaVoThreadDomainBody)other;
            if (this.eventId != postBralaVoThreadDomainBody.eventId) {
                return false;
            } else if (this.componentId != postBralaVoThreadDomainBody.componentId) {
                return false;
            } else if (this.channelId != postBralaVoThreadDomainBody.channelId) {
                return false;
            } else if (!Intrinsics.areEqual(this.attachmentId, postBralaVoThreadDomainBody.attachmentId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, postBralaVoThreadDomainBody.message);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        result *= 31;
        Integer attachment = this.attachmentId;
        // A null attachment adds 0 and a present one adds its int value, before the final
        // multiply. Example: ids 1,2,3 with attachment 7 give (1026*31+7)*31=986203, plus the
        // message hash.
        return (result + (attachment == null ? 0 : attachment.hashCode())) * 31 + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "PostBralaVoThreadDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", attachmentId=" + this.attachmentId + ", message=" + this.message + ')';
    }
}
