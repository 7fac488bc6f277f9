/*
 * Groups a list of friend invitations and a list of users to be inserted together as one value
 * object. Equality and hashing use both lists, and toString prints both through
 * NavigationHelpers.appendListChar.
 */
package friendinvitation;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavigationHelpers;
import com.quaderel.data.database.model.friend.FriendInvitationDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;

public final class FriendInvitationsInsertModel {

    public final List<FriendInvitationDB> friendInvitations;

    public final List<UserDB> users;

    /**
     * Neither list is null-checked or copied. Both are kept as given, so later changes to them
     * alter equals and hashCode, and a null list makes hashCode throw.
     */
    public FriendInvitationsInsertModel(ArrayList<FriendInvitationDB> friendInvitations, ArrayList<UserDB> users) {
        this.friendInvitations = friendInvitations;
        this.users = users;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FriendInvitationsInsertModel)) {
            return false;
        }
        FriendInvitationsInsertModel friendInvitationsInsertModel = (FriendInvitationsInsertModel) other;
        // The lists are compared with their own equals through Intrinsics.areEqual, so element
        // order counts and two null lists are equal.
        if (!Intrinsics.areEqual(this.friendInvitations, friendInvitationsInsertModel.friendInvitations) || !Intrinsics.areEqual(this.users, friendInvitationsInsertModel.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with an invitations hash of 2 and a users hash of 5, the result is 5 + 2 × 31 =
        // 67.
        return this.users.hashCode() + (this.friendInvitations.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("FriendInvitationsInsertModel(friendInvitations=").append(this.friendInvitations).append(", users="), this.users, ')');
    }
}
