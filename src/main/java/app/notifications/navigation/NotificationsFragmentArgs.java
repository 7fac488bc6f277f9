/*
 * Navigation argument holder with one optional deep_link string. fromBundle reads the string out
 * of a Bundle, and the holder is compared, hashed and printed by that value.
 */
package app.notifications.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import strings.StringSuffix;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsFragmentArgs implements NavArgs {

    @Nullable
    public final String deepLink;

    public NotificationsFragmentArgs(@Nullable String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Builds the args from a navigation Bundle, and a missing key is not an error.
     */
    public static final NotificationsFragmentArgs fromBundle(Bundle bundle) {
        // Defaults to null, so a bundle without the key yields args with no deep link instead of
        // failing.
        String deepLink = null;

        // The key is read only after this check passes. The helper is given the bundle, the label
        // "bundle", this class and the key name.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", NotificationsFragmentArgs.class, "deep_link")) {
            // getString can still return null, for example when the key holds null, and the
            // nullable field accepts that.
            deepLink = bundle.getString("deep_link");
        }

        return new NotificationsFragmentArgs(deepLink);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationsFragmentArgs)) return false;

        NotificationsFragmentArgs otherValue = (NotificationsFragmentArgs) other;

        return Intrinsics.areEqual(this.deepLink, otherValue.deepLink);
    }

    @Override
    public final int hashCode() {
        // A null deep link hashes to 0, which keeps hashing consistent with the null-aware equals.
        return this.deepLink == null ? 0 : this.deepLink.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("NotificationsFragmentArgs(deepLink="), this.deepLink, ')');
    }

}
