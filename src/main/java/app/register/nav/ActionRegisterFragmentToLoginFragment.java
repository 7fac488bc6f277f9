/*
 * Describes the navigation step from the registration screen to the login screen, carrying a
 * source view tag, an event id and an authorization mode. getActionId names the navigation action,
 * and getArguments packs the three values into a Bundle under fixed keys. equals and hashCode use
 * all three fields, and a null tag or mode is allowed in both. Two instances with equal fields
 * therefore compare and hash the same.
 */
package app.register.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;
import app.ui.util.CommonUtils;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.viamedica.R;

import java.io.Serializable;

public final class ActionRegisterFragmentToLoginFragment implements NavDirections {
    public final String authorizationMode;
    public final int eventId;
    public final ViewTag sourceViewTag;

    public ActionRegisterFragmentToLoginFragment(ViewTag viewTag, int i, String str) {
        this.sourceViewTag = viewTag;
        this.eventId = i;
        this.authorizationMode = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRegisterFragmentToLoginFragment)) {
            return false;
        }
        ActionRegisterFragmentToLoginFragment actionRegisterFragmentToLoginFragment = (ActionRegisterFragmentToLoginFragment) obj;
        if (!Intrinsics.areEqual(this.sourceViewTag, actionRegisterFragmentToLoginFragment.sourceViewTag) || this.eventId != actionRegisterFragmentToLoginFragment.eventId || !Intrinsics.areEqual(this.authorizationMode, actionRegisterFragmentToLoginFragment.authorizationMode)) {
            return false;
        }
        return true;
    }

    public final int getActionId() {
        return R.id.action_registerFragment_to_loginFragment;
    }

    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        ViewTag viewTag = this.sourceViewTag;
        // The storage form is chosen from the ViewTag class, not the instance: Parcelable if the
        // class implements it, else Serializable. Because the test is on the class, every call
        // takes the same branch.
        boolean z = Parcelable.class.isAssignableFrom(ViewTag.class);
        int i = this.eventId;
        if (z) {
            bundle.putParcelable("source_view_tag", (Parcelable) viewTag);
        } else if (Serializable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putSerializable("source_view_tag", (Serializable) (Object) viewTag);
        } else {
            // Reached only when ViewTag is neither Parcelable nor Serializable; the exception is
            // thrown before any key has been put into the new bundle.
            throw new UnsupportedOperationException(ViewTag.class.getName()  + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // These keys must match the ones the login destination reads; renaming one here loses that
        // value on arrival.
        bundle.putInt("event_id", i);
        bundle.putString("authorization_mode", this.authorizationMode);
        return bundle;
    }

    public final int hashCode() {
        ViewTag viewTag = this.sourceViewTag;
        // Builds (tagHash * 31 + eventHash) * 31 + modeHash, with a null tag or mode counting as
        // 0. For example, a null tag, eventId 5 and a null mode give (0 + 5) * 31 + 0 = 155.
        int hashCode = (Integer.hashCode(this.eventId) + ((viewTag == null ? 0 : viewTag.hashCode()) * 31)) * 31;
        String str = this.authorizationMode;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionRegisterFragmentToLoginFragment(sourceViewTag=");
        sb.append(this.sourceViewTag);
        sb.append(", eventId=");
        sb.append(this.eventId);
        sb.append(", authorizationMode=");
        return CommonUtils.appendWithSeparator(sb, this.authorizationMode, ')');
    }
}
