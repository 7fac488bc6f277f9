/*
 * Immutable search request made of a required query plus an optional limit and maxId. Equality,
 * hash and text form cover all three fields, and the last two may be null.
 */
package domain.friends;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchFriendsDomainBody {
    @NotNull
    public final String searchQuery;
    @Nullable
    public final Integer limit;
    @Nullable
    public final String maxId;

    public SearchFriendsDomainBody(@NotNull String searchQuery, @Nullable Integer limit, @Nullable String maxId) {
        // A null query throws NullPointerException here, so searchQuery is never null and hashCode
        // can call it directly.
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.searchQuery = searchQuery;
        this.limit = limit;
        this.maxId = maxId;
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchFriendsDomainBody)) {
            return false;
        } else {
            SearchFriendsDomainBody otherBody = (SearchFriendsDomainBody) other;
            // Fields are compared in order, stopping at the first mismatch. areEqual compares
            // Integer values and treats two nulls as equal.
            if (!Intrinsics.areEqual(this.searchQuery, otherBody.searchQuery)) {
                return false;
            } else if (!Intrinsics.areEqual(this.limit, otherBody.limit)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.maxId, otherBody.maxId);
            }
        }
    }

    public final int hashCode() {
        int result = this.searchQuery.hashCode();
        int maxIdHash = 0;
        result *= 31;
        Integer limit = this.limit;
        // Uses the usual fold with multiplier 31. For query "a" (hash 97), limit 10 and no maxId,
        // (97 * 31 + 10) * 31 + 0 = 93527. Large values wrap in int arithmetic.
        int combined = (result + (limit != null ? limit.hashCode() : 0)) * 31;
        String maxId = this.maxId;
        if (maxId != null) {
            maxIdHash = maxId.hashCode();
        }

        return combined + maxIdHash;
    }

    @NotNull
    public final String toString() {
        return "SearchFriendsDomainBody(" +
                "searchQuery=" + this.searchQuery + ", " +
                "limit=" + this.limit + ", " +
                "maxId=" + this.maxId + ')';
    }
}
