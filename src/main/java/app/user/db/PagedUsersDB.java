/*
 * Holds one page of users with the allItems count and the hasMoreItems flag, compared and hashed
 * over all three fields.
 */
package app.user.db;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PagedUsersDB {
    public final int allItems;
    public final boolean hasMoreItems;
    public final List users;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PagedUsersDB)) {
            return false;
        }
        PagedUsersDB other2 = (PagedUsersDB) other;
        if (!Intrinsics.areEqual(this.users, other2.users)) {
            return false;
        }
        if (this.allItems != other2.allItems) {
            return false;
        }
        if (this.hasMoreItems != other2.hasMoreItems) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // users must be non-null here, because nothing checks it. For an empty list (hash 1),
        // allItems 10 and hasMoreItems true: (31 + 10) * 31 + 1 = 1272.
        return (((this.users.hashCode() * 31) + this.allItems) * 31) + (this.hasMoreItems ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PagedUsersDB(users=" + this.users + ", allItems=" + this.allItems + ", hasMoreItems=" + this.hasMoreItems + ')';
    }

    /**
     * Parameters come as allItems, users, hasMoreItems, unlike the users-first order of equals,
     * hashCode and toString.
     */
    public PagedUsersDB(int allItems, ArrayList users, boolean hasMoreItems) {
        this.users = users;
        this.allItems = allItems;
        this.hasMoreItems = hasMoreItems;
    }
}
