/*
 * Immutable value holding the ids of one thread plus an optional timestamp. A null timestamp is
 * allowed and is handled explicitly in equals and hashCode, so a body without a timestamp differs
 * from one that has any timestamp.
 */
package app.bralavo.domain;

import kotlin.jvm.internal.Intrinsics;

public final class LoadBralaVoCommentsDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;
    /**
     * Boxed Long so that null can stand for no timestamp; no range is enforced here.
     */
    public final Long timestamp;

    /**
     * Parameter order differs from field order: timestamp comes fourth and threadId fifth, so
     * positional callers must pass them in that order.
     */
    public LoadBralaVoCommentsDomainBody(int eventId, int componentId, int channelId, Long timestamp, int threadId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadBralaVoCommentsDomainBody)) {
            return false;
        } else {
            LoadBralaVoCommentsDomainBody loadBralaVoCommentsDomainBody = (LoadBralaVoCommentsDomainBody)other;
            if (this.eventId != loadBralaVoCommentsDomainBody.eventId) {
                return false;
            } else if (this.componentId != loadBralaVoCommentsDomainBody.componentId) {
                return false;
            } else if (this.channelId != loadBralaVoCommentsDomainBody.channelId) {
                return false;
            } else if (this.threadId != loadBralaVoCommentsDomainBody.threadId) {
                return false;
            } else {
                // areEqual compares the boxed values null-safely: two null timestamps are equal,
                // and Long values compare by numeric value.
                return Intrinsics.areEqual(this.timestamp, loadBralaVoCommentsDomainBody.timestamp);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        result = result * 31 + this.threadId;
        result *= 31;
        Long time = this.timestamp;
        // A null timestamp adds 0. Otherwise Long.hashCode folds the high and low 32 bits together
        // by XOR, so the value 1 adds 1 and 4294967296 also adds 1.
        return result + (time == null ? 0 : time.hashCode());
    }

    @Override
    public final String toString() {
        return "LoadBralaVoCommentsDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ", timestamp=" + this.timestamp + ')';
    }
}
