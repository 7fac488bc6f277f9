/*
 * Holds one page of users together with the total item count and whether more pages exist.
 * Equality, hash and text form all use these three fields.
 */
package app.model.paged;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PagedUsersDomainModel {
    public final int allItems;
    public final boolean hasMoreItems;
    public final List users;

    /**
     * The parameters come in the order allItems, users, hasMoreItems, which differs from the order
     * equals and toString use. The list is stored as given, not copied.
     */
    public PagedUsersDomainModel(int allItems, ArrayList users, boolean hasMoreItems) {
        this.users = users;
        this.allItems = allItems;
        this.hasMoreItems = hasMoreItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagedUsersDomainModel)) {
            return false;
        }
        PagedUsersDomainModel other = (PagedUsersDomainModel) obj;
        if (!Intrinsics.areEqual(this.users, other.users)) {
            return false;
        }
        // Pages holding the same users still differ if their totals or more-items flags differ.
        if (this.allItems != other.allItems) {
            return false;
        }
        return this.hasMoreItems == other.hasMoreItems;
    }

    @Override
    public final int hashCode() {
        // For example, a user list with hash 1, allItems 10 and hasMoreItems true give ((1 * 31) +
        // 10) * 31 + 1 = 1272.
        return (((this.users.hashCode() * 31) + this.allItems) * 31) + (this.hasMoreItems ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PagedUsersDomainModel(users=");
        sb.append(this.users);
        sb.append(", allItems=");
        sb.append(this.allItems);
        sb.append(", hasMoreItems=");
        return NavigationHelpers.appendBooleanChar(sb, this.hasMoreItems, ')');
    }
}
