/*
 * Action reporting that another page of news arrived. It holds whether all items are now loaded
 * and the timestamp of the last news item, which may be null. Equality and hashing combine both
 * fields.
 */
package socialmedia;

import kotlin.jvm.internal.Intrinsics;

public final class MoreNewsLoaded extends SocialMediaAction {
    public final boolean hasLoadedAllItems;
    public final Long lastNewsTimestamp;

    public MoreNewsLoaded(Long lastNewsTimestamp, boolean hasLoadedAllItems) {
        this.hasLoadedAllItems = hasLoadedAllItems;
        this.lastNewsTimestamp = lastNewsTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreNewsLoaded)) {
            return false;
        }
        MoreNewsLoaded moreNewsLoaded = (MoreNewsLoaded) obj;
        if (this.hasLoadedAllItems != moreNewsLoaded.hasLoadedAllItems) {
            return false;
        }
        // Intrinsics.areEqual treats two null timestamps as equal, so a null timestamp matches
        // only another null.
        if (Intrinsics.areEqual(this.lastNewsTimestamp, moreNewsLoaded.lastNewsTimestamp)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean loadedAll = this.hasLoadedAllItems;
        // The flag contributes 31 or 0. For example, true with timestamp 5L gives 31 +
        // Long.hashCode(5) = 36, while a null timestamp adds nothing.
        int result = (loadedAll ? 1 : 0) * 31;
        Long timestamp = this.lastNewsTimestamp;
        if (timestamp == null) {
            return result;
        }
        return result + timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "MoreNewsLoaded(hasLoadedAllItems=" + this.hasLoadedAllItems + ", lastNewsTimestamp=" + this.lastNewsTimestamp + ")";
    }
}
