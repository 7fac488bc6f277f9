/*
 * Immutable value naming one thread by eventId, componentId, channelId and threadId. equals and
 * hashCode use exactly these four ints, so instances work as value keys, and toString lists them
 * in declaration order.
 */
package app.bralavo.domain;

public final class DeleteBralaVoThreadDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;

    public DeleteBralaVoThreadDomainBody(int eventId, int componentId, int channelId, int threadId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeleteBralaVoThreadDomainBody)) {
            return false;
        } else {
            DeleteBralaVoThreadDomainBody deleteBralaVoThreadDomainBody = (DeleteBralaVoThreadDomainBody)other;
            // Ids are compared in declaration order, and the first mismatch returns false without
            // checking the rest.
            if (this.eventId != deleteBralaVoThreadDomainBody.eventId) {
                return false;
            } else if (this.componentId != deleteBralaVoThreadDomainBody.componentId) {
                return false;
            } else if (this.channelId != deleteBralaVoThreadDomainBody.channelId) {
                return false;
            } else {
                return this.threadId == deleteBralaVoThreadDomainBody.threadId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: ids 1,2,3,4 give 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810. Int
        // overflow wraps silently, which keeps equal objects hashing alike.
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        return result * 31 + this.threadId;
    }

    @Override
    public final String toString() {
        return "DeleteBralaVoThreadDomainBody(eventId=" + this.eventId + ", componentID=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ')';
    }
}
