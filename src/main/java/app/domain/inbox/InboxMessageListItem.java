/*
 * Pairs an inbox message, which may be null here, with a hasSection flag as one value comparable
 * on both fields.
 */
package app.domain.inbox;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a message together with the [hasSection] flag of its list entry.
 */
public final class InboxMessageListItem {
    public final InboxMessageDomainModel message;
    public final boolean hasSection;
    public InboxMessageListItem(InboxMessageDomainModel message, boolean hasSection) {
        super();
        this.message = message;
        this.hasSection = hasSection;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxMessageListItem)) return false;
        InboxMessageListItem i = (InboxMessageListItem) o;
        if (!Intrinsics.areEqual(this.message, i.message)) return false;
        return this.hasSection == i.hasSection;
    }

    @Override
    public final int hashCode() {
        // The message hash times 31 plus the flag, e.g. a null message with hasSection true gives
        // 0*31+1=1; a null message is allowed since the constructor does not check it.
        return (this.hasSection? 1 : 0) + (this.message == null ? 0 : this.message.hashCode()) * 31;
    }
    
    @Override
    public final String toString() {
        return "InboxMessageListItem(message=" + this.message + ", hasSection=" + this.hasSection + ")";
    }
}
