/*
 * Describes the navigation from the login screen to the forgot password screen, carrying only the
 * source view tag. getArguments packs that tag under source_view_tag. equals and hashCode depend
 * on the tag alone, so two instances with equal tags compare equal.
 */
package app.navigation.authorize;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.viamedica.R;

import java.io.Serializable;

public final class ActionLoginFragmentToForgotPasswordFragment implements NavDirections {
    public final ViewTag sourceViewTag;

    public ActionLoginFragmentToForgotPasswordFragment(ViewTag sourceViewTag) {
        this.sourceViewTag = sourceViewTag;
    }

    @Override
    public final int getActionId() {
        return R.id.action_loginFragment_to_forgotPasswordFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionLoginFragmentToForgotPasswordFragment)) {
            return false;
        } else {

            // Only the tags are compared, and Intrinsics.areEqual treats two null tags as equal.
            return Intrinsics.areEqual(this.sourceViewTag, ((ActionLoginFragmentToForgotPasswordFragment)other).sourceViewTag);

        }
    }

    @Override
    public final int hashCode() {
        // Uses the tag's own hash, or 0 when the tag is null, so two null-tag directions hash
        // alike.
        return this.sourceViewTag == null ? 0 : this.sourceViewTag.hashCode();
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder("ActionLoginFragmentToForgotPasswordFragment(sourceViewTag=");
        builder.append(this.sourceViewTag);

        builder.append(')');

        return builder.toString();
    }

    @Override
    public Bundle getArguments() {

        // The path is chosen by ViewTag's declared interfaces, not by the stored value. Parcelable
        // wins if present, Serializable is the fallback, and a type implementing neither makes
        // getArguments throw.
        boolean isParcelable = Parcelable.class.isAssignableFrom(ViewTag.class);
        Bundle bundle = new Bundle();
        if (isParcelable) {
            bundle.putParcelable("source_view_tag", (Parcelable)this.sourceViewTag);
        } else {
            if (!Serializable.class.isAssignableFrom(ViewTag.class)) {
                throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement " + "Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("source_view_tag", (Serializable) (Object) this.sourceViewTag);
        }

        // The bundle holds only source_view_tag.
        return bundle;
    }

}
