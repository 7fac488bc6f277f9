/*
 * Navigation arguments for the user profile screen, built from a Bundle and compared by value.
 * extra_user_id_key is required and non-null. deep_link defaults to null and
 * is_exhibitor_contact_user to false when their keys are absent. fromBundle reads strings and a
 * boolean directly, so it needs no Parcelable or Serializable checks.
 */
package app.userprofile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileFragmentArgs implements NavArgs {

    /**
     * Non-null when built by fromBundle; hashCode calls it without a null check.
     */
    public final String extraUserIdKey;

    public final String deepLink;

    public final boolean isExhibitorContactUser;

    public UserProfileFragmentArgs(String str, String str2, boolean z) {
        this.extraUserIdKey = str;
        this.deepLink = str2;
        this.isExhibitorContactUser = z;
    }

    /**
     * Throws IllegalArgumentException if extra_user_id_key is missing or holds null. A deep_link
     * key that is present but null gives null without error.
     */
    public static final UserProfileFragmentArgs fromBundle(Bundle bundle) {
        String extraUserIdKey;
        String deepLink;
        boolean isExhibitorContactUser;
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", UserProfileFragmentArgs.class, "extra_user_id_key")) {
            extraUserIdKey = bundle.getString("extra_user_id_key");
            if (extraUserIdKey == null) {
                throw new IllegalArgumentException("Argument \"extra_user_id_key\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"extra_user_id_key\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("deep_link")) {
            deepLink = bundle.getString("deep_link");
        } else {
            deepLink = null;
        }
        if (bundle.containsKey("is_exhibitor_contact_user")) {
            // getBoolean returns false if the key maps to a value that is not a boolean.
            isExhibitorContactUser = bundle.getBoolean("is_exhibitor_contact_user");
        } else {
            isExhibitorContactUser = false;
        }
        return new UserProfileFragmentArgs(extraUserIdKey, deepLink, isExhibitorContactUser);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfileFragmentArgs)) {
            return false;
        }
        UserProfileFragmentArgs userProfileFragmentArgs = (UserProfileFragmentArgs) obj;
        // Checks short-circuit: a differing user id key returns false before the deep link or the
        // flag is compared.
        if (Intrinsics.areEqual(this.extraUserIdKey, userProfileFragmentArgs.extraUserIdKey)) {
            String str = this.deepLink;
            String str2 = userProfileFragmentArgs.deepLink;
            if (str == null ? str2 == null : str.equals(str2)) {
                return this.isExhibitorContactUser == userProfileFragmentArgs.isExhibitorContactUser;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with key hash 4, a null deep link and the flag true, the result is
        // (4*31+0)*31+1 = 3845.
        int hashCode = this.extraUserIdKey.hashCode() * 31;
        String str = this.deepLink;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        int i = 1;
        if (!this.isExhibitorContactUser) {
            i = 0;
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("UserProfileFragmentArgs(extraUserIdKey=").append(this.extraUserIdKey).append(", deepLink=")
                .append(this.deepLink).append(", isExhibitorContactUser="), this.isExhibitorContactUser, ')');
    }
}
