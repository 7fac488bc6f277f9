/*
 * Immutable value for editing a thread: four ids, an optional attachment id and the required
 * message text. attachmentId may be null while message may not. equals and hashCode treat a null
 * attachment as a value distinct from any number.
 */
package app.bralavo.domain;

import kotlin.jvm.internal.Intrinsics;

public final class EditBralaVoThreadDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;
    /**
     * Boxed Integer so that the absence of an attachment can be represented by null.
     */
    public final Integer attachmentId;
    public final String message;

    public EditBralaVoThreadDomainBody(int eventId, int componentId, int channelId, int threadId, Integer attachmentId, String message) {
        // Throws when message is null; attachmentId is not checked and may be null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
        this.attachmentId = attachmentId;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditBralaVoThreadDomainBody)) {
            return false;
        } else {
            EditBralaVoThreadDomainBody editBralaVoThreadDomainBody = (EditBralaVoThreadDomainBody)other;
            if (this.eventId != editBralaVoThreadDomainBody.eventId) {
                return false;
            } else if (this.componentId != editBralaVoThreadDomainBody.componentId) {
                return false;
            } else if (this.channelId != editBralaVoThreadDomainBody.channelId) {
                return false;
            } else if (this.threadId != editBralaVoThreadDomainBody.threadId) {
                return false;
            } else if (!Intrinsics.areEqual(this.attachmentId, editBralaVoThreadDomainBody.attachmentId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, editBralaVoThreadDomainBody.message);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        result = result * 31 + this.threadId;
        result *= 31;
        Integer attachment = this.attachmentId;
        // A null attachment contributes 0 and a present one its int value. So attachment null and
        // attachment 0 hash alike but still differ under equals. Example: ids 1,2,3,4 with
        // attachment 5 give (31810*31+5)*31 plus the message hash.
        return (result + (attachment == null ? 0 : attachment.hashCode())) * 31 + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "EditBralaVoThreadDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ", attachmentId=" + this.attachmentId + ", message=" + this.message + ')';
    }
}
