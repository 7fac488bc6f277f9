/*
 * Immutable value identifying a single thread by eventId, componentId, channelId and threadId.
 * Equality, hash and text form all derive from those four ints and nothing else.
 */
package app.bralavo.domain;

public final class GetBralaVoThreadDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;

    public GetBralaVoThreadDomainBody(int eventId, int componentId, int channelId, int threadId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetBralaVoThreadDomainBody)) {
            return false;
        } else {
            GetBralaVoThreadDomainBody getBralaVoThreadDomainBody = (GetBralaVoThreadDomainBody)other;
            // Ids are checked in declaration order, and any mismatch returns false at once.
            if (this.eventId != getBralaVoThreadDomainBody.eventId) {
                return false;
            } else if (this.componentId != getBralaVoThreadDomainBody.componentId) {
                return false;
            } else if (this.channelId != getBralaVoThreadDomainBody.channelId) {
                return false;
            } else {
                return this.threadId == getBralaVoThreadDomainBody.threadId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // This is the same fold as in the other bodies. Ids 0,0,0,1 give 1, while ids 0,0,1,0 give
        // 31, so moving a value to a different level changes the hash.
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        return result * 31 + this.threadId;
    }

    @Override
    public final String toString() {
        return "GetBralaVoThreadDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ')';
    }
}
