/*
 * Holds a thread-paging outcome, a nullable lastTimestamp and an isMore flag, with value equality
 * over both fields.
 */
package app.bralavo.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thread-paging result; BralaVoObserver fills it from the response's minTimestamp and isMore.
 */
public final class MoreThreadsLoaded extends BralaVoState {

    public final boolean isMore;
    public final Long lastTimestamp;

    /**
     * Timestamp comes first and the flag second; swapping them at a call site fails to compile,
     * because Long and boolean do not convert into each other.
     */
    public MoreThreadsLoaded(Long lastTimestamp, boolean isMore) {
        this.isMore = isMore;
        this.lastTimestamp = lastTimestamp;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MoreThreadsLoaded)) return false;
        MoreThreadsLoaded that = (MoreThreadsLoaded) object;

        boolean isMore = that.isMore;
        if (this.isMore != isMore) return false;

        Long lastTimestamp = that.lastTimestamp;
        return Intrinsics.areEqual(this.lastTimestamp, lastTimestamp);
    }

    @Override
    public int hashCode() {
        int result = this.isMore ? 1 : 0;
        // false with 10L yields 31 * 0 + 10 = 10. Long.hashCode folds the high and low 32-bit
        // halves together, so large timestamps still produce an int.
        result = 31 * result + (lastTimestamp == null ? 0 : lastTimestamp.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MoreThreadsLoaded(isMore=" + this.isMore + ", lastTimestamp=" + this.lastTimestamp + ")";
    }
}
