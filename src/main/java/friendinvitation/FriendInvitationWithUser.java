/*
 * Pairs one stored friend invitation with a list of stored users as a value object. Equality and
 * hashing use both fields, and toString prints both.
 */
package friendinvitation;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.data.database.model.friend.FriendInvitationDB;
import com.quaderel.data.database.model.user.UserDB;
import app.navigation.NavigationHelpers;

import java.util.ArrayList;
import java.util.List;

public final class FriendInvitationWithUser {

    public final FriendInvitationDB friendInvitation;

    public final List<UserDB> user;

    /**
     * Only the invitation is null-checked. The given list is stored as is, not copied, so later
     * changes to it show in equals and hashCode, and a null list makes hashCode throw
     * NullPointerException.
     */
    public FriendInvitationWithUser(FriendInvitationDB friendInvitation, ArrayList user) {
        Intrinsics.checkNotNullParameter(friendInvitation, "friendInvitation");
        this.friendInvitation = friendInvitation;
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FriendInvitationWithUser)) {
            return false;
        }
        FriendInvitationWithUser friendInvitationWithUser = (FriendInvitationWithUser) other;
        // Intrinsics.areEqual treats two nulls as equal, so equals itself does not throw on a null
        // list.
        if (!Intrinsics.areEqual(this.friendInvitation, friendInvitationWithUser.friendInvitation) || !Intrinsics.areEqual(this.user, friendInvitationWithUser.user)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with an invitation hash of 3 and a list hash of 10, the result is 10 + 3 × 31 =
        // 103. The 31 weighting keeps swapped hashes from matching.
        return this.user.hashCode() + (this.friendInvitation.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("FriendInvitationWithUserDB(friendInvitation=").append(this.friendInvitation).append(", user="), this.user, ')');
    }
}
