/*
 * A row for an invitation sent to a user, with view type 0. Equality and hashing rest only on the
 * wrapped user.
 */
package app.friends;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.user.UserDomainModel;

public final class SentInvitationItem extends InvitationItem {

    public final UserDomainModel user;

    public SentInvitationItem(UserDomainModel user) {
        super(0);
        this.user = user;
    }

    @Override
    public final String toString() {
        return "SentInvitation(user=" + this.user + ")";
    }

    @Override
    public final int hashCode() {
        // This matches equals, which compares only user, so equal items share a hash. It calls
        // user.hashCode(), so user must be non-null here.
        return this.user.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SentInvitationItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, ((SentInvitationItem) obj).user)) {
            return false;
        }
        return true;
    }

}
