/*
 * Serves as an immutable paging marker: whether more items exist, plus an optional lowest
 * timestamp, with equality, hash and string covering both.
 */
package app.velvelix;

import kotlin.jvm.internal.Intrinsics;

public final class BralaVoPaginationMetaDomainModel {

    public final boolean isMore;
    public final Long minTimestamp;

    /**
     * minTimestamp is the first parameter but the second field and is printed second. It may be
     * null and is not checked.
     */
    public BralaVoPaginationMetaDomainModel(Long minTimestamp, boolean isMore) {
        this.isMore = isMore;
        this.minTimestamp = minTimestamp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BralaVoPaginationMetaDomainModel)) {
            return false;
        }
        BralaVoPaginationMetaDomainModel feedwallpaginationmetadomainmodel = (BralaVoPaginationMetaDomainModel)obj;

        if (isMore != feedwallpaginationmetadomainmodel.isMore) {
            return false;
        }
        // Intrinsics.areEqual treats two null timestamps as equal, so two markers that both lack a
        // timestamp match when isMore agrees.
        if (!Intrinsics.areEqual(minTimestamp, feedwallpaginationmetadomainmodel.minTimestamp))
        {
            return false;
        } else return true;
    }

    public int hashCode() {
        // Computed as (isMore ? 1 : 0) * 31 plus the Long's hash, with 0 for null. For example,
        // true with null gives 31, and false with 7L gives 7.
        return (isMore ? 1 : 0) * 31 + (minTimestamp != null ? minTimestamp.hashCode() : 0);
    }

    public String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("BralaVoPaginationMetaDomainModel(isMore=");
        stringbuilder.append(isMore);
        stringbuilder.append(", minTimestamp=");
        stringbuilder.append(minTimestamp);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }
}
