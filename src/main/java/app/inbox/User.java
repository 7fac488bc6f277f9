/*
 * A ThreadDetail variant that wraps a possibly null user model and is compared through that
 * model's own equals and hashCode.
 */
package app.inbox;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class User extends ThreadDetail {
    public final UserDomainModel user;

    public User(UserDomainModel userDomainModel) {
        super();
        this.user = userDomainModel;
    }

    @Override
    public final int hashCode() {
        UserDomainModel userDomainModel = this.user;
        // A null user hashes to 0, consistent with equals, which treats two null users as equal.
        if (userDomainModel == null) {
            return 0;
        }
        return userDomainModel.hashCode();
    }

    @Override
    public final String toString() {
        // The user model's own toString, or "null", is appended directly between the prefix and
        // the closing parenthesis.
        return new StringBuilder().append("User(user=").append(this.user).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User) || !Intrinsics.areEqual((Object) this.user, (Object) ((User) obj).user)) {
            return false;
        }
        return true;
    }
}
