/*
 * Immutable value identifying the thread whose comments are requested, by eventId, componentId,
 * channelId and threadId. All four ints take part in equals, hashCode and toString, so two
 * requests for the same thread are equal values.
 */
package app.bralavo.domain;

public final class GetBralaVoCommentsDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;

    public GetBralaVoCommentsDomainBody(int eventId, int componentId, int channelId, int threadId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetBralaVoCommentsDomainBody)) {
            return false;
        } else {
            GetBralaVoCommentsDomainBody getBralaVoCommentsDomainBody = (GetBralaVoCommentsDomainBody)other;
            // The first id that differs ends the comparison with false.
            if (this.eventId != getBralaVoCommentsDomainBody.eventId) {
                return false;
            } else if (this.componentId != getBralaVoCommentsDomainBody.componentId) {
                return false;
            } else if (this.channelId != getBralaVoCommentsDomainBody.channelId) {
                return false;
            } else {
                return this.threadId == getBralaVoCommentsDomainBody.threadId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: ids 10,20,30,40 give 10*31+20=330, then 330*31+30=10260, then
        // 10260*31+40=318100. Overflow wraps.
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        return result * 31 + this.threadId;
    }

    @Override
    public final String toString() {
        return "GetBralaVoCommentsDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ')';
    }
}
