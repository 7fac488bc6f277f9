/*
 * An AddInboxThreadEvent that carries whether all friends have been loaded and the id of the last
 * friend loaded. Two instances are equal, hash alike and print alike when both values match.
 */
package inbox.add.thread;

import kotlin.jvm.internal.Intrinsics;
import app.ui.util.CommonUtils;

public final class MoreFriendsLoaded extends AddInboxThreadEvent {

    public final boolean hasLoadedAllItems;

    public final String lastFriendId;

    public MoreFriendsLoaded(boolean hasLoadedAllItems, String lastFriendId) {
        this.hasLoadedAllItems = hasLoadedAllItems;
        this.lastFriendId = lastFriendId;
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
        return this.hasLoadedAllItems == moreFriendsLoaded.hasLoadedAllItems && Intrinsics.areEqual(this.lastFriendId, moreFriendsLoaded.lastFriendId);
    }

    @Override
    public final int hashCode() {
        // true with a null id hashes to 31 and false with a null id to 0; a non-null id adds its
        // String hash, and a null id adds nothing.
        int hash = (this.hasLoadedAllItems ? 1 : 0) * 31;
        String friendId = this.lastFriendId;
        return hash + (friendId == null ? 0 : friendId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MoreFriendsLoaded(hasLoadedAllItems=");
        builder.append(this.hasLoadedAllItems);
        builder.append(", lastFriendId=");
        // The id and the closing ')' are handed to the helper to finish the text, so a null id
        // prints through that helper.
        return CommonUtils.appendWithSeparator(builder, this.lastFriendId, ')');
    }
}
