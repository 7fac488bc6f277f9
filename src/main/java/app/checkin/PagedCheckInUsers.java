/*
 * Holds one page of check-in users with the total item count and a flag for further pages, and
 * gives it value equality over all three fields.
 */
package app.checkin;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PagedCheckInUsers {

    public final List users;

    public final int allItems;

    public final boolean hasMoreItems;

    /**
     * Stores the given list itself without copying, so later changes to that list show through
     * users and alter equals and hashCode results.
     */
    public PagedCheckInUsers(int allItems, ArrayList users, boolean hasMoreItems) {
        this.users = users;
        this.allItems = allItems;
        this.hasMoreItems = hasMoreItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagedCheckInUsers)) {
            return false;
        }
        PagedCheckInUsers pagedCheckInUsers = (PagedCheckInUsers) obj;
        if (!Intrinsics.areEqual(this.users, pagedCheckInUsers.users)) {
            return false;
        }
        if (this.allItems != pagedCheckInUsers.allItems) {
            return false;
        }
        return this.hasMoreItems == pagedCheckInUsers.hasMoreItems;
    }

    @Override
    public final int hashCode() {
        // users must not be null here. Example: an empty list hashes to 1, so allItems 5 with
        // hasMoreItems true gives (1*31+5)*31+1 = 1117.
        int hash = ((this.users.hashCode() * 31) + this.allItems) * 31;
        boolean more = this.hasMoreItems;
        int moreHash = more ? 1 : 0;
        if (moreHash != 0) {
            moreHash = 1;
        }
        return hash + moreHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PagedCheckInUsersDB(users=").append(this.users)
                .append(", allItems=").append(this.allItems).append(", hasMoreItems=").append(this.hasMoreItems).append(')').toString();
    }
}
