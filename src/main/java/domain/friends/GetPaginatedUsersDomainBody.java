/*
 * Immutable pair of a limit and a nullable lastFriendId, compared, hashed and printed by both
 * fields.
 */
package domain.friends;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetPaginatedUsersDomainBody {
    public final int limit;
    @Nullable
    public final String lastFriendId;

    public GetPaginatedUsersDomainBody(int limit, @Nullable String lastFriendId) {
        this.limit = limit;
        this.lastFriendId = lastFriendId;
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetPaginatedUsersDomainBody)) {
            return false;
        } else {
            // Breaking out of this labeled block means both fields matched, and control reaches
            // return true. Falling out of either if reaches return false.
            fieldsMatch: {
                GetPaginatedUsersDomainBody otherBody = (GetPaginatedUsersDomainBody) other;
                if (this.limit == otherBody.limit) {
                    // areEqual treats two nulls as equal, so two bodies with the same limit and no
                    // lastFriendId are equal.
                    if (Intrinsics.areEqual(this.lastFriendId, otherBody.lastFriendId)) {
                        break fieldsMatch;
                    }
                }
                return false;
            }

            return true;
        }
    }

    public final int hashCode() {
        int limit = this.limit;
        // Example: limit 20 with a null lastFriendId gives 20 * 31 + 0 = 620. A non-null id adds
        // its String hash instead of 0.
        int result = limit * 31;
        String friendId = this.lastFriendId;
        return result + (friendId != null ? friendId.hashCode() : 0);
    }

    @NotNull
    public final String toString() {
        return "GetPaginatedUsersDomainBody(" +
                "limit=" + this.limit + ", " +
                "lastFriendId=" + this.lastFriendId + ')';
    }
}
