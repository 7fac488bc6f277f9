/*
 * One page of notifications together with a flag saying whether more items follow, compared as a
 * value over both fields.
 */
package notifications;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PagedNotificationsDB {
    /**
     * Raw List, so element types are unchecked; equality relies on each element's own equals.
     */
    public final List notifications;
    public final boolean hasMoreItems;

    public PagedNotificationsDB(ArrayList notifications, boolean hasMoreItems) {
        // The list is kept by reference and not null-checked, but hashCode calls
        // notifications.hashCode().
        this.notifications = notifications;
        this.hasMoreItems = hasMoreItems;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagedNotificationsDB)) {
            return false;
        }
        PagedNotificationsDB pagedNotificationsDB = (PagedNotificationsDB) obj;
        return Intrinsics.areEqual((Object) this.notifications, (Object) pagedNotificationsDB.notifications) && this.hasMoreItems == pagedNotificationsDB.hasMoreItems;
    }

    public int hashCode() {
        int hashCode = this.notifications.hashCode() * 31;
        boolean z = this.hasMoreItems;
        if (z) {
            z = true;
        }
        // Example: an empty list (hash 1) with hasMoreItems true gives 1*31+1 = 32.
        return hashCode + (z ? 1 : 0);
    }

    public String toString() {
        return "PagedNotificationsDB(notifications=" + this.notifications + ", hasMoreItems=" + this.hasMoreItems + ')';
    }
}
