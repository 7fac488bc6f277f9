/*
 * Immutable wrapper for one nullable lastUpdateTimestamp, compared, hashed and printed by that
 * field alone.
 */
package domain.friends;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateMyFriendsDomainBody {
    @Nullable
    public final Long lastUpdateTimestamp;

    public UpdateMyFriendsDomainBody(@Nullable Long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateMyFriendsDomainBody)) {
            return false;
        } else {
            UpdateMyFriendsDomainBody otherBody = (UpdateMyFriendsDomainBody) other;
            // areEqual compares Long values, so two bodies that both hold null are equal. So are
            // two that hold the same number in different Long objects.
            return Intrinsics.areEqual(this.lastUpdateTimestamp, otherBody.lastUpdateTimestamp);
        }
    }

    public final int hashCode() {
        Long timestamp = this.lastUpdateTimestamp;
        // Long.hashCode folds the high and low 32 bits with XOR, so 5L hashes to 5. A null
        // timestamp hashes to 0.
        return timestamp != null ? timestamp.hashCode() : 0;
    }

    @NotNull
    public final String toString() {
        return "UpdateMyFriendsDomainBody(" +
                "lastUpdateTimestamp=" + this.lastUpdateTimestamp + ')';
    }
}
