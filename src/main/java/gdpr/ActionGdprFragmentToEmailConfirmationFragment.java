/*
 * Navigation direction from the GDPR screen to the email confirmation screen, carrying a source
 * view tag and an email. getActionId returns the action resource id fixed in the constructor.
 * getArguments packs both values into a new Bundle under "source_view_tag" and "email". equals,
 * hashCode and toString use only the two carried values.
 */
package gdpr;

import app.navigation.NavigationHelpers;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.ui.util.CommonUtils;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.viamedica.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionGdprFragmentToEmailConfirmationFragment implements NavDirections {
    public final int actionId;
    public final String email;
    public final ViewTag sourceViewTag;

    public ActionGdprFragmentToEmailConfirmationFragment(ViewTag viewTag, String str) {
        this.sourceViewTag = viewTag;
        this.email = str;
        // The action id is the same for every instance, so it plays no part in equals or hashCode.
        this.actionId = R.id.action_gdprFragment_to_emailConfirmationFragment;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The Bundle method is chosen by which interface ViewTag implements, with Parcelable tried
        // first; a null tag is stored as null either way.
        if (Parcelable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putParcelable("source_view_tag", this.sourceViewTag);
        } else if (Serializable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putSerializable("source_view_tag", (Serializable) (Object) this.sourceViewTag);
        } else {
            // This branch is reached only if ViewTag implements neither interface, and then every
            // call fails before the email is stored.
            throw new UnsupportedOperationException(ViewTag.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putString("email", this.email);
        return bundle;
    }

    public int hashCode() {
        ViewTag viewTag = this.sourceViewTag;
        // The result is the email hash plus 31 times the view tag hash, with a null tag counting
        // as 0; for example, tag hash 1 and email hash 5 give 36.
        return this.email.hashCode() + ((viewTag == null ? 0 : viewTag.hashCode()) * 31);
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("ActionGdprFragmentToEmailConfirmationFragment(sourceViewTag=");
        sb2.append(this.sourceViewTag);
        sb2.append(", email=");
        return NavigationHelpers.appendObjectChar(sb2, this.email, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGdprFragmentToEmailConfirmationFragment)) {
            return false;
        }
        ActionGdprFragmentToEmailConfirmationFragment actionGdprFragmentToEmailConfirmationFragment = (ActionGdprFragmentToEmailConfirmationFragment) obj;
        return Intrinsics.areEqual(this.sourceViewTag, actionGdprFragmentToEmailConfirmationFragment.sourceViewTag) && Intrinsics.areEqual(this.email, actionGdprFragmentToEmailConfirmationFragment.email);
    }
}
