/*
 * Represents one navigation request to the friends destination as a value object: it keeps an
 * optional deep link, reports a fixed global action id, and puts that link into an argument
 * Bundle, with equality, hashing and toString all based on the link alone.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.util.CommonUtils;
import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalFriendsFragment implements NavDirections {
    public final String deepLink;

    public ActionGlobalFriendsFragment(String deepLink2) {
        this.deepLink = deepLink2;
    }

    @Override
    public int hashCode() {
        String str = this.deepLink;
        // A null deep link hashes to 0, which matches equals, since Intrinsics.areEqual treats two
        // null links as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("ActionGlobalFriendsFragment(deepLink="), this.deepLink, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionGlobalFriendsFragment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, ((ActionGlobalFriendsFragment) other).deepLink)) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_friendsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("deep_link", this.deepLink);
        return result;
    }
}
