/*
 * A row for an invitation received from a user, with view type 1. Equality and hashing rest on
 * that user alone.
 */
package app.friends;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.user.UserDomainModel;

public final class ReceivedInvitationItem extends InvitationItem {

    public final UserDomainModel user;

    public ReceivedInvitationItem(UserDomainModel user) {
        super(1);
        this.user = user;
    }

    @Override
    public final String toString() {
        return "ReceivedInvitation(user=" + this.user + ")";
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A SentInvitationItem for the same user fails this check, so sent and received rows never
        // compare equal. viewType plays no part, since each class fixes it.
        if (!(obj instanceof ReceivedInvitationItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, ((ReceivedInvitationItem) obj).user)) {
            return false;
        }
        return true;
    }

}
