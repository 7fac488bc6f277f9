/*
 * Immutable notification action that pairs a boolean with an optional boxed timestamp. It is
 * compared and hashed over both fields.
 */
package app.notifications.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MoreNotificationsLoaded extends NotificationAction {

    public final boolean hasLoadedAllItems;

    /**
     * Null when there is no timestamp; because it is a boxed Long, equals uses a null-aware
     * comparison rather than ==.
     */
    @Nullable
    public final Long lastNotificationTimestamp;

    /**
     * The parameter order, timestamp first and flag second, differs from the field order, so
     * callers must pass them in this order.
     */
    public MoreNotificationsLoaded(@Nullable Long lastNotificationTimestamp, boolean hasLoadedAllItems) {
        this.hasLoadedAllItems = hasLoadedAllItems;
        this.lastNotificationTimestamp = lastNotificationTimestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoreNotificationsLoaded)) return false;

        MoreNotificationsLoaded otherValue = (MoreNotificationsLoaded) other;

        // The cheap primitive check runs first, and the boxed timestamp is compared only when the
        // flags match.
        if (this.hasLoadedAllItems != otherValue.hasLoadedAllItems) return false;

        return Intrinsics.areEqual(this.lastNotificationTimestamp, otherValue.lastNotificationTimestamp);
    }

    @Override
    public final int hashCode() {
        int hasLoadedAllItems = this.hasLoadedAllItems ? 1 : 0;

        // Standard 31-multiplier combine: for example, true with a null timestamp gives 1*31 + 0 =
        // 31, and false with null gives 0.
        hasLoadedAllItems *= 31;

        return hasLoadedAllItems + (this.lastNotificationTimestamp == null ? 0 : this.lastNotificationTimestamp.hashCode());
    }

    @NonNull
    @Override
    public final String toString() {
        return "MoreNotificationsLoaded(hasLoadedAllItems=" + this.hasLoadedAllItems + ", lastNotificationTimestamp=" + this.lastNotificationTimestamp + ")";
    }

}
