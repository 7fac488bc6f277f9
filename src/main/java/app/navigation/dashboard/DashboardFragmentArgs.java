/*
 * Holds the dashboard screen's navigation arguments: an optional deep link string, read from a
 * Bundle by fromBundle, with value equality, hashing and text form over that one field.
 */
package app.navigation.dashboard;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardFragmentArgs implements NavArgs {

    public final String deepLink;

    public DashboardFragmentArgs(String str) {
        this.deepLink = str;
    }

    /**
     * A bundle without the deep_link key, as judged by
     * NavigationHelpers.containsKeyWithClassLoader, yields args with a null deep link instead of
     * an error.
     */
    public static final DashboardFragmentArgs fromBundle(Bundle bundle) {
        String string = NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", DashboardFragmentArgs.class, "deep_link") ? bundle.getString("deep_link") : null;
        return new DashboardFragmentArgs(string);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.deepLink, ((DashboardFragmentArgs) obj).deepLink);
    }

    @Override
    public final int hashCode() {
        String str = this.deepLink;
        // A null deep link hashes to 0, which matches equals treating two null links as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DashboardFragmentArgs(deepLink=");
        return CommonUtils.appendWithSeparator(sb, this.deepLink, ')');
    }
}
