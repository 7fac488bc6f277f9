/*
 * Paging state for thread lists: a nullable Integer last-thread id and a hasMoreItems flag,
 * compared on both.
 */
package app.domain.inbox;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds meta information related to paginated threads
 */
public final class InboxThreadsMetaDomainModel {

    /**
     * Same nullable Integer type as GetInboxThreadsDomainBody.lastThreadId, so a value read here
     * fits that body's constructor without conversion.
     */
    public final Integer lastThreadId;
    public final boolean hasMoreItems;
    public InboxThreadsMetaDomainModel(Integer lastThreadId, boolean hasMoreItems) {
        super();
        this.lastThreadId = lastThreadId;
        this.hasMoreItems = hasMoreItems;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxThreadsMetaDomainModel)) return false;
        InboxThreadsMetaDomainModel i = (InboxThreadsMetaDomainModel) o;
        if (!Intrinsics.areEqual(this.lastThreadId, i.lastThreadId)) return false;
        return this.hasMoreItems == i.hasMoreItems;
    }
    
    @Override
    public final int hashCode() {
        // Same scheme as the request body, e.g. (12, false) gives 12*31+0=372.
        int hash = (this.lastThreadId == null? 0 : this.lastThreadId.hashCode()) * 31;
        return hash + (this.hasMoreItems? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return "InboxThreadsMetaDomainModel(lastThreadId=" + this.lastThreadId + ", hasMoreItems=" + this.hasMoreItems + ")";
    }
}
