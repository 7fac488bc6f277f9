/*
 * Event holding a loaded user and whether that profile is the viewer's own, with value equality on
 * both fields.
 */
package app.userprofile;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event User loaded. Returns user
 */
public final class UserLoaded extends BookingOnBoardingDialogFragmentTag {

    public final boolean isMyProfile;

    public final UserDomainModel user;

    /**
     * Argument order is user first, then the own-profile flag.
     */
    public UserLoaded(UserDomainModel userDomainModel, boolean z) {
        // Rejects a null user, so equals and hashCode can use it directly.
        Intrinsics.checkNotNullParameter(userDomainModel, "user");
        this.user = userDomainModel;
        this.isMyProfile = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLoaded)) {
            return false;
        }
        UserLoaded userLoaded = (UserLoaded) obj;
        if (!Intrinsics.areEqual(this.user, userLoaded.user)) {
            return false;
        }
        return this.isMyProfile == userLoaded.isMyProfile;
    }

    @Override
    public final int hashCode() {
        // The flag adds 1 when true and 0 when false: a user hash of 10 gives 310 or 311.
        int hashCode = this.user.hashCode() * 31;
        int i = 1;
        if (!this.isMyProfile) {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserLoaded(user=");
        sb.append(this.user);
        sb.append(", isMyProfile=");
        return NavigationHelpers.appendBooleanChar(sb, this.isMyProfile, ')');
    }
}
