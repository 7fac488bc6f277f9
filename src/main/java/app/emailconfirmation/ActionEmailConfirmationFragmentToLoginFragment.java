/*
 * Describes one navigation step from the email confirmation screen to the login screen, carrying a
 * source view tag, an event id and an authorization mode. Navigation reads getActionId to pick the
 * action and getArguments to build the Bundle the destination receives under the keys
 * source_view_tag, event_id and authorization_mode. Equality, hashing and toString cover all three
 * fields, so two instances with equal values are interchangeable.
 */
package app.emailconfirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.viamedica.R;

import java.io.Serializable;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ActionEmailConfirmationFragmentToLoginFragment implements NavDirections {
    public final ViewTag sourceViewTag;
    public final int eventId;
    public final String authorizationMode;

    public ActionEmailConfirmationFragmentToLoginFragment(ViewTag sourceViewTag2, int eventId2, String authorizationMode2) {
        this.sourceViewTag = sourceViewTag2;
        this.eventId = eventId2;
        this.authorizationMode = authorizationMode2;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch is chosen by what the ViewTag type implements, not by the value, so a null
        // tag is stored as null; if ViewTag implemented neither interface, every call would throw
        // below.
        if (Parcelable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putParcelable("source_view_tag", (Parcelable) this.sourceViewTag);
        } else if (Serializable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putSerializable("source_view_tag", (Serializable) (Object) this.sourceViewTag);
        } else {
            throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putInt("event_id", this.eventId);
        bundle.putString("authorization_mode", this.authorizationMode);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The resource id of the navigation graph action this direction follows.
        return R.id.action_emailConfirmationFragment_to_loginFragment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionEmailConfirmationFragmentToLoginFragment(sourceViewTag=").append(this.sourceViewTag).append(", eventId=").append(this.eventId).append(", authorizationMode=");
        return CommonUtils.appendWithSeparator(sb, this.authorizationMode, ')');
    }

    @Override
    public final int hashCode() {
        ViewTag viewTag = this.sourceViewTag;
        int i = 0;
        // The hash is (h(tag) * 31 + eventId) * 31 + h(mode), with null counting as 0; for example
        // a null tag, eventId 5 and a null mode give (0 + 5) * 31 + 0 = 155.
        int hashCode = (((viewTag == null ? 0 : viewTag.hashCode()) * 31) + Integer.hashCode(this.eventId)) * 31;
        String str = this.authorizationMode;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionEmailConfirmationFragmentToLoginFragment)) {
            return false;
        }
        ActionEmailConfirmationFragmentToLoginFragment actionEmailConfirmationFragmentToLoginFragment = (ActionEmailConfirmationFragmentToLoginFragment) obj;
        // Intrinsics.areEqual treats two nulls as equal, so instances whose tags or modes are both
        // null still match.
        if (!Intrinsics.areEqual(this.sourceViewTag, actionEmailConfirmationFragmentToLoginFragment.sourceViewTag)) {
            return false;
        }
        if (this.eventId != actionEmailConfirmationFragmentToLoginFragment.eventId) {
            return false;
        }
        return Intrinsics.areEqual(this.authorizationMode, actionEmailConfirmationFragmentToLoginFragment.authorizationMode);
    }
}
