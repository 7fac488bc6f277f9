/*
 * A DiscussionUpdate that carries a possibly null UserDomainModel. Equality goes through
 * Intrinsics.areEqual, so two Users holding null are equal. hashCode returns 0 for a null user and
 * otherwise the user's hash. The constructor, unlike those of the other updates, does not reject
 * null.
 */
package pridabex;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.user.UserDomainModel;

public final class User extends DiscussionUpdate {
    public final UserDomainModel user;

    public User(UserDomainModel user) {
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        if (!Intrinsics.areEqual(user, ((User) other).user)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserDomainModel userDomainModel = user;
        return userDomainModel == null ? 0 : userDomainModel.hashCode();
    }

    @Override
    public String toString() {
        return "User(user=" + user + ")";
    }
}
