/*
 * Request value naming an inbox thread and an optional timestamp cursor for paged message loading,
 * compared on both fields.
 */
package app.domain.inbox;

import kotlin.jvm.internal.Intrinsics;

/**
 * Domain body for loading paginated messages of an Inbox thread
 */
public final class GetInboxMessagesDomainBody {

    public final int threadId;
    /**
     * Nullable; a null cursor is kept as is and compares equal only to another null.
     */
    public final Long lastMessageTimestamp;
    public GetInboxMessagesDomainBody(int threadId, Long lastMessageTimestamp) {
        super();
        this.threadId = threadId;
        this.lastMessageTimestamp = lastMessageTimestamp;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetInboxMessagesDomainBody)) return false;
        GetInboxMessagesDomainBody g = (GetInboxMessagesDomainBody) o;
        if (this.threadId != g.threadId) return false;
        return Intrinsics.areEqual(this.lastMessageTimestamp, g.lastMessageTimestamp);
    }
    
    @Override
    public final int hashCode() {
        int result = this.threadId;
        // A null cursor contributes 0, e.g. threadId 3 with no timestamp hashes to 3*31+0=93.
        result = result*31 + (this.lastMessageTimestamp == null ? 0 : this.lastMessageTimestamp.hashCode());
        return result;
    }
    
    @Override
    public final String toString() {
        return "GetInboxMessagesDomainBody(threadId=" + this.threadId + ", lastMessageTimestamp=" + this.lastMessageTimestamp + ")";
    }
}
