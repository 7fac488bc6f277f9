/*
 * Request value for a page of inbox threads: an optional last-thread-id cursor plus an isArchive
 * flag, compared on both.
 */
package app.domain.inbox;

import kotlin.jvm.internal.Intrinsics;

/**
 * Domain body for loading paginated threads
 */
public final class GetInboxThreadsDomainBody {

    /**
     * Nullable; null compares equal only to null and hashes as 0.
     */
    public final Integer lastThreadId;
    public final boolean isArchive;
    public GetInboxThreadsDomainBody(Integer lastThreadId, boolean isArchive) {
        super();
        this.lastThreadId = lastThreadId;
        this.isArchive = isArchive;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetInboxThreadsDomainBody)) return false;
        GetInboxThreadsDomainBody g = (GetInboxThreadsDomainBody) o;
        if (!Intrinsics.areEqual(this.lastThreadId, g.lastThreadId)) return false;
        return this.isArchive == g.isArchive;
    }
    
    @Override
    public final int hashCode() {
        // The cursor hash times 31 plus the flag, e.g. (5, true) gives 5*31+1=156 and (null,
        // false) gives 0.
        int hash = (this.lastThreadId == null? 0 : this.lastThreadId.hashCode()) * 31;
        return hash + (this.isArchive? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return "GetInboxThreadsDomainBody(lastThreadId=" + this.lastThreadId + ", isArchive=" + this.isArchive + ")";
    }
}
