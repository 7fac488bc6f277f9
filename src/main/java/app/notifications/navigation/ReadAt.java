/*
 * Notification item that holds an optional boxed read time; null and non-null values are both
 * compared and hashed by value.
 */
package app.notifications.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ReadAt extends NotificationItem {

    /**
     * Null when there is no read time, and toString then prints readAt=null.
     */
    @Nullable
    public final Long readAt;

    public ReadAt(@Nullable Long readAt) {
        this.readAt = readAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadAt)) return false;

        ReadAt otherValue = (ReadAt) other;

        // Null-aware: two nulls are equal, but a null and a value are not.
        return Intrinsics.areEqual(this.readAt, otherValue.readAt);
    }

    @Override
    public final int hashCode() {
        // Null hashes to 0; any other value uses Long's own hash.
        return this.readAt == null ? 0 : this.readAt.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "ReadAt(readAt=" + this.readAt + ")";
    }

}
