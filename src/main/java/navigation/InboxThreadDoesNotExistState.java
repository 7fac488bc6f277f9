/*
 * Immutable state that carries only a user, with equality and hash taken straight from that user.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.user.UserDomainModel;

public final class InboxThreadDoesNotExistState extends PelraVanState {

    public final UserDomainModel user;

    public InboxThreadDoesNotExistState(UserDomainModel userDomainModel) {
        // Rejects a null user at construction, which lets hashCode dereference the field without a
        // check.
        Intrinsics.checkNotNullParameter(userDomainModel, "user");
        this.user = userDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxThreadDoesNotExistState)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, ((InboxThreadDoesNotExistState) obj).user);
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        // The label text drops the State suffix of the class name.
        return "InboxThreadDoesNotExist(user=" + this.user + ")";
    }
}
