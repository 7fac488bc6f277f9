/*
 * The type GetInboxMessagesUseCase emits, holding a nullable Long timestamp and a hasMoreItems
 * flag, compared on both.
 */
package app.domain.inbox;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds meta information related to paginated messages
 */
public final class InboxMessagesMetaDomainModel {

    public final Long lastMessageTimestamp;
    public final boolean hasMoreItems;
    public InboxMessagesMetaDomainModel(Long lastMessageTimestamp, boolean hasMoreItems) {
        super();
        // lastMessageTimestamp here and in GetInboxMessagesDomainBody are both nullable Long, so a
        // value read here fits that body's constructor without conversion.
        this.lastMessageTimestamp = lastMessageTimestamp;
        this.hasMoreItems = hasMoreItems;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxMessagesMetaDomainModel)) return false;
        InboxMessagesMetaDomainModel i = (InboxMessagesMetaDomainModel) o;
        if (!Intrinsics.areEqual(this.lastMessageTimestamp, i.lastMessageTimestamp)) return false;
        return this.hasMoreItems == i.hasMoreItems;
    }
    
    @Override
    public final int hashCode() {
        // A null timestamp hashes as 0, e.g. (null, true) gives 0*31+1=1.
        int hash = (this.lastMessageTimestamp == null? 0 : this.lastMessageTimestamp.hashCode()) * 31;
        return hash + (this.hasMoreItems? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return "InboxMessagesMetaDomainModel(lastMessageTimestamp=" + this.lastMessageTimestamp + ", hasMoreItems=" + this.hasMoreItems + ")";
    }
}
