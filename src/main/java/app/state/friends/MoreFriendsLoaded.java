/*
 * Friends-list state that records whether every friend has been loaded and the id of the last
 * friend received, with value-based equals, hashCode and toString. lastFriendId may be null, and
 * each of those methods handles that case.
 */
package app.state.friends;

import app.ui.util.CommonUtils;

public final class MoreFriendsLoaded extends FriendsListState {
    public final boolean hasLoadedAllItems;
    public final String lastFriendId;

    public MoreFriendsLoaded(boolean hasLoadedAllItems, String str) {
        this.hasLoadedAllItems = hasLoadedAllItems;
        this.lastFriendId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreFriendsLoaded)) {
            return false;
        }
        MoreFriendsLoaded moreFriendsLoaded = (MoreFriendsLoaded) obj;
        // The flags are compared first, so the ids are compared only when the flags match.
        if (this.hasLoadedAllItems != moreFriendsLoaded.hasLoadedAllItems) {
            return false;
        }
        String str = this.lastFriendId;
        String str2 = moreFriendsLoaded.lastFriendId;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int loadedHash;
        int idHash = 0;
        // The boolean counts as 1 or 0 and is multiplied by 31 before the id hash is added. For
        // example, true with a null id gives 1*31+0 = 31, and false with a null id gives 0.
        if (this.hasLoadedAllItems) {
            loadedHash = 1;
        } else {
            loadedHash = 0;
        }
        int result = loadedHash * 31;
        String str = this.lastFriendId;
        if (str != null) {
            idHash = str.hashCode();
        }
        return result + idHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MoreFriendsLoaded(hasLoadedAllItems=");
        sb.append(this.hasLoadedAllItems);
        sb.append(", lastFriendId=");
        return CommonUtils.appendWithSeparator(sb, this.lastFriendId, ')');
    }
}
