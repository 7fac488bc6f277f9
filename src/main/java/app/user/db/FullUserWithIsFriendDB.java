/*
 * Pairs a user and their details with an isFriend flag as an immutable value with field-wise
 * equality and hashing.
 */
package app.user.db;

import kotlin.jvm.internal.Intrinsics;

public final class FullUserWithIsFriendDB {
    public final boolean isFriend;
    public final UserWithUserDetailsDB userWithUserDetails;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullUserWithIsFriendDB)) {
            return false;
        }
        FullUserWithIsFriendDB other2 = (FullUserWithIsFriendDB) other;
        // The comparison is null-safe, so two instances whose userWithUserDetails are both null
        // are equal when isFriend matches.
        if (!Intrinsics.areEqual(this.userWithUserDetails, other2.userWithUserDetails)) {
            return false;
        }
        if (this.isFriend != other2.isFriend) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor does not null-check userWithUserDetails, so hashCode requires it to be
        // non-null. isFriend adds 1 when true and 0 when false.
        return (this.userWithUserDetails.hashCode() * 31) + (this.isFriend ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "FullUserWithIsFriendDB(userWithUserDetails=" + this.userWithUserDetails + ", isFriend=" + this.isFriend + ')';
    }

    public FullUserWithIsFriendDB(UserWithUserDetailsDB userWithUserDetails, boolean isFriend) {
        this.userWithUserDetails = userWithUserDetails;
        this.isFriend = isFriend;
    }
}
