/*
 * Navigation request to a user profile that holds a required user id key, an optional deep link
 * and a flag for exhibitor contacts. All three fields take part in equals, hashCode, toString and
 * the argument Bundle, so two requests match only when every field matches.
 */
package app.navigation.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.navigation.NavigationHelpers;
import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalUserProfileFragment implements NavDirections {
    public final String extraUserIdKey;
    public final String deepLink;
    public final boolean isExhibitorContactUser;
    public final int actionId;

    public ActionGlobalUserProfileFragment(String extraUserIdKey2, String deepLink2, boolean isExhibitorContactUser2) {
        // hashCode calls extraUserIdKey.hashCode() with no null guard, so this check is what keeps
        // hashing from throwing.
        Intrinsics.checkNotNullParameter(extraUserIdKey2, "extraUserIdKey");
        this.extraUserIdKey = extraUserIdKey2;
        this.deepLink = deepLink2;
        this.isExhibitorContactUser = isExhibitorContactUser2;
        this.actionId = R.id.action_global_userProfileFragment;

    }

    @Override
    public int hashCode() {
        // Example: a key hash of 10, a null deep link and the flag set give (10 * 31 + 0) * 31 + 1
        // = 9611.
        return (((this.extraUserIdKey.hashCode() * 31) + (this.deepLink == null ? 0 : this.deepLink.hashCode())) * 31) + (this.isExhibitorContactUser ? 1 : 0);
    }

    @Override
    public String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("ActionGlobalUserProfileFragment(extraUserIdKey=").append(this.extraUserIdKey).append(", deepLink=").append(this.deepLink).append(", isExhibitorContactUser="), this.isExhibitorContactUser, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionGlobalUserProfileFragment)) {
            return false;
        }
        ActionGlobalUserProfileFragment actionGlobalUserProfileFragment = (ActionGlobalUserProfileFragment) other;
        if (!Intrinsics.areEqual(this.extraUserIdKey, actionGlobalUserProfileFragment.extraUserIdKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, actionGlobalUserProfileFragment.deepLink)) {
            return false;
        }
        // The boolean is compared last; reaching it means both strings already matched.
        if (this.isExhibitorContactUser == actionGlobalUserProfileFragment.isExhibitorContactUser) {
            return true;
        }
        return false;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("extra_user_id_key", this.extraUserIdKey);
        result.putString("deep_link", this.deepLink);
        // The flag is written on every call, so a reader finds the key even when it is false.
        result.putBoolean("is_exhibitor_contact_user", this.isExhibitorContactUser);
        return result;
    }
}
