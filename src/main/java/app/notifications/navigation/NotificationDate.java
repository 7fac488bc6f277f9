/*
 * Notification item that holds one primitive creation time and is compared and hashed by value.
 */
package app.notifications.navigation;

import androidx.annotation.NonNull;

public final class NotificationDate extends NotificationItem {

    public final long createdAt;

    public NotificationDate(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationDate)) return false;

        NotificationDate otherValue = (NotificationDate) other;

        return this.createdAt == otherValue.createdAt;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit value into 32 bits by XOR-ing the high and low halves, the same result
        // Long.hashCode gives.
        return (int) (this.createdAt ^ (this.createdAt >>> 32));
    }

    @NonNull
    @Override
    public final String toString() {
        // The text form uses the label Date, not the class name.
        return "Date(createdAt=" + this.createdAt + ")";
    }

}
