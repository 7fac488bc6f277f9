/*
 * Holds the friends screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads each key only when it is present, so no key is required. An absent deep link becomes null
 * and an absent id becomes -1. equals, hashCode and toString then treat the three fields as one
 * value.
 */
package friends;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsFragmentArgs implements NavArgs {
    public final String deepLink;
    public final int friendId;
    public final int invitationId;

    /**
     * Parameters run deepLink, invitationId, friendId, unlike the field order; fromBundle passes
     * them in this order.
     */
    public FriendsFragmentArgs(String deepLink, int invitationId, int friendId) {
        this.deepLink = deepLink;
        this.invitationId = invitationId;
        this.friendId = friendId;
    }

    public static final FriendsFragmentArgs fromBundle(Bundle bundle) {
        String string;
        // Only the deep_link check goes through NavigationHelpers, which is given the bundle and
        // this class; the two int keys use plain containsKey.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", FriendsFragmentArgs.class, "deep_link")) {
            string = bundle.getString("deep_link");
        } else {
            string = null;
        }
        int friendId = -1;
        int invitationId = bundle.containsKey("invitation_id") ? bundle.getInt("invitation_id") : -1;
        if (bundle.containsKey("friend_id")) {
            friendId = bundle.getInt("friend_id");
        }
        return new FriendsFragmentArgs(string, invitationId, friendId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FriendsFragmentArgs)) {
            return false;
        }
        FriendsFragmentArgs friendsFragmentArgs = (FriendsFragmentArgs) obj;
        return Intrinsics.areEqual(this.deepLink, friendsFragmentArgs.deepLink) && this.invitationId == friendsFragmentArgs.invitationId && this.friendId == friendsFragmentArgs.friendId;
    }

    @Override
    public final int hashCode() {
        String str = this.deepLink;
        // Example: a null deep link, invitationId 2 and friendId 5 give (0*31+2)*31+5 = 67.
        return ((((str == null ? 0 : str.hashCode()) * 31) + this.invitationId) * 31) + this.friendId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FriendsFragmentArgs(deepLink=");
        sb.append(this.deepLink);
        sb.append(", invitationId=");
        sb.append(this.invitationId);
        sb.append(", friendId=");
        return NavigationHelpers.appendIntChar(sb, this.friendId, ')');
    }
}
