/*
 * Immutable value selecting a channel by eventId, componentId and channelId, with an optional
 * timestamp. Only the timestamp may be null, and both equals and hashCode accept that case.
 */
package app.bralavo.domain;

import kotlin.jvm.internal.Intrinsics;

public final class LoadBralaVoThreadsDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    /**
     * Boxed Long so that null can represent an absent timestamp.
     */
    public final Long timestamp;

    public LoadBralaVoThreadsDomainBody(int eventId, int componentId, int channelId, Long timestamp) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadBralaVoThreadsDomainBody)) {
            return false;
        } else {
            LoadBralaVoThreadsDomainBody loadBralaVoThreadsDomainBody = (LoadBralaVoThreadsDomainBody)other;
            if (this.eventId != loadBralaVoThreadsDomainBody.eventId) {
                return false;
            } else if (this.componentId != loadBralaVoThreadsDomainBody.componentId) {
                return false;
            } else if (this.channelId != loadBralaVoThreadsDomainBody.channelId) {
                return false;
            } else {
                // This comparison is null-safe: two nulls are equal, null never equals a present
                // timestamp, and present values compare numerically.
                return Intrinsics.areEqual(this.timestamp, loadBralaVoThreadsDomainBody.timestamp);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        result *= 31;
        Long time = this.timestamp;
        // The ids fold with 31 as elsewhere, then a null timestamp adds 0 and a present one adds
        // its Long hash. Example: ids 1,2,3 with timestamp 10 give 1026*31+10=31816.
        return result + (time == null ? 0 : time.hashCode());
    }

    @Override
    public final String toString() {
        return "LoadBralaVoThreadsDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", timestamp=" + this.timestamp + ')';
    }
}
