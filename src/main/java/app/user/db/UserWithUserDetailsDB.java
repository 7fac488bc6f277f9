/*
 * Joins a user row with its optional details row as one immutable value. Equality and hashing
 * cover both fields, and details may be null.
 */
package app.user.db;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.database.model.user.UserDetailsDB;

public final class UserWithUserDetailsDB {
    public final UserDetailsDB userDetails;
    public final UserDB user;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserWithUserDetailsDB)) {
            return false;
        }
        UserWithUserDetailsDB other2 = (UserWithUserDetailsDB) other;
        if (!Intrinsics.areEqual(this.user, other2.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userDetails, other2.userDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The constructor guarantees user is non-null, so it is hashed directly. A null
        // userDetails adds 0, so the result is then just user.hashCode() * 31.
        int userHash = this.user.hashCode() * 31;
        UserDetailsDB details = this.userDetails;
        if (details != null) {
            i = details.hashCode();
        }
        return userHash + i;
    }

    @Override
    public final String toString() {
        return "UserWithUserDetailsDB(user=" + this.user + ", userDetails=" + this.userDetails + ')';
    }

    public UserWithUserDetailsDB(UserDB user, UserDetailsDB userDetails) {
        // Only user is checked: a null user throws here before any field is set, while userDetails
        // is stored as given.
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.userDetails = userDetails;
    }
}
