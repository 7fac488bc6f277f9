/*
 * Comment-paging result that holds a nullable timestamp and a flag saying whether more pages
 * exist, compared and hashed on both fields.
 */
package app.bralavo.state;

import kotlin.jvm.internal.Intrinsics;

public final class MoreCommentsLoaded extends BralaVoState {

    public final boolean isMore;
    public final Long lastTimestamp;

    /**
     * Arguments arrive as (lastTimestamp, isMore), the reverse of the order used by the fields and
     * toString.
     */
    public MoreCommentsLoaded(Long lastTimestamp, boolean isMore) {
        this.isMore = isMore;
        this.lastTimestamp = lastTimestamp;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MoreCommentsLoaded)) return false;
        MoreCommentsLoaded that = (MoreCommentsLoaded) object;

        boolean isMore = that.isMore;
        if (this.isMore != isMore) return false;

        Long lastTimestamp = that.lastTimestamp;
        return Intrinsics.areEqual(this.lastTimestamp, lastTimestamp);
    }

    @Override
    public int hashCode() {
        // Starts at 1 or 0 from isMore and then mixes in the timestamp; true with 5L gives 31 * 1
        // + 5 = 36, and a null timestamp adds 0.
        int result = this.isMore ? 1 : 0;
        result = 31 * result + (lastTimestamp == null ? 0 : lastTimestamp.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MoreCommentsLoaded(isMore=" + this.isMore + ", lastTimestamp=" + this.lastTimestamp + ")";
    }
}
