/*
 * Holds one optional deep link string and presents it, under the deep_link key, as the arguments
 * of the navigation action identified by R.id.action_global_dashboardFragment.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.quaderel.viamedica.R;

import strings.StringSuffix;
import kotlin.jvm.internal.Intrinsics;

public final class StringNavigationAction implements NavDirections {
    public final String deepLink;

    public StringNavigationAction(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringNavigationAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, ((StringNavigationAction) obj).deepLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        // The action id points at the dashboard action, and the label in toString uses that
        // action's name rather than this class name.
        return R.id.action_global_dashboardFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("deep_link", this.deepLink);
        return bundle;
    }

    @Override
    public final int hashCode() {
        String link = this.deepLink;
        // A null deep link hashes to 0, which agrees with equals treating two null links as equal.
        return link == null ? 0 : link.hashCode();
    }

    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("ActionGlobalDashboardFragment(deepLink="), this.deepLink, ')');
    }
}
