/*
 * Immutable value selecting a channel within an event component by eventId, componentId and
 * channelId, with no thread id. equals, hashCode and toString cover these three ints only.
 */
package app.bralavo.domain;

public final class GetBralaVoThreadsDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;

    public GetBralaVoThreadsDomainBody(int eventId, int componentId, int channelId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetBralaVoThreadsDomainBody)) {
            return false;
        } else {
            GetBralaVoThreadsDomainBody getBralaVoThreadsDomainBody = (GetBralaVoThreadsDomainBody)other;
            // Returns false at the first id that differs, comparing in declaration order.
            if (this.eventId != getBralaVoThreadsDomainBody.eventId) {
                return false;
            } else if (this.componentId != getBralaVoThreadsDomainBody.componentId) {
                return false;
            } else {
                return this.channelId == getBralaVoThreadsDomainBody.channelId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: ids 1,2,3 give 1*31+2=33, then 33*31+3=1026.
        int result = this.eventId * 31 + this.componentId;
        return result * 31 + this.channelId;
    }

    @Override
    public final String toString() {
        return "GetBralaVoThreadsDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ')';
    }
}
