/*
 * Immutable result value wrapping one user domain model, with equality delegated to that model.
 */
package app.ui.treasurehunt;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class User extends TreasureHuntResult {
    public final UserDomainModel user;

    public User(UserDomainModel user) {
        super();
        this.user = user;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, ((User) obj).user);
    }

    @Override
    public final int hashCode() {
        // Hashing needs a non-null user, while equals compares null-safely through
        // Intrinsics.areEqual, so two Users with null users are equal.
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "User(user=" + this.user + ')';
    }
}
