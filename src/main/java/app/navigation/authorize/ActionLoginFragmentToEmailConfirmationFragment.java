/*
 * Describes the navigation from the login screen to the email confirmation screen, carrying the
 * source view tag and the email. Navigation code reads getActionId for the action and getArguments
 * for a Bundle keyed source_view_tag and email. equals, hashCode and toString all cover both
 * fields.
 */
package app.navigation.authorize;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.viamedica.R;

import java.io.Serializable;

public final class ActionLoginFragmentToEmailConfirmationFragment implements NavDirections {
    public final ViewTag sourceViewTag;
    public final String email;
    /**
     * Set once from the generated resource id; getActionId returns this field.
     */
    public final int actionId = R.id.action_loginFragment_to_emailConfirmationFragment;

    public ActionLoginFragmentToEmailConfirmationFragment(ViewTag sourceViewTag, String email) {
        this.sourceViewTag = sourceViewTag;
        this.email = email;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionLoginFragmentToEmailConfirmationFragment)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.sourceViewTag, ((ActionLoginFragmentToEmailConfirmationFragment)other).sourceViewTag)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.email, ((ActionLoginFragmentToEmailConfirmationFragment)other).email);
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null tag contributes 0. For example, a null tag with email "a" gives 0 * 31 + 97 = 97.
        int tagHash = this.sourceViewTag == null ? 0 : this.sourceViewTag.hashCode();
        return tagHash * 31 + this.email.hashCode();
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder("ActionLoginFragmentToEmailConfirmationFragment(sourceViewTag=");
        builder.append(this.sourceViewTag);

        builder.append(", email=");

        builder.append(this.email);

        builder.append(')');
        return builder.toString();
    }

    @Override
    public Bundle getArguments() {
        // Despite its name, the flag holds whether ViewTag implements Parcelable. The test is on
        // the class, not the stored value, so every call takes the same branch.
        boolean justToCheckIfPossibleNull = Parcelable.class.isAssignableFrom(ViewTag.class);

        Bundle result = new Bundle();
        if (justToCheckIfPossibleNull) {
            result.putParcelable("source_view_tag", (Parcelable) this.sourceViewTag);
        } else {
            // Reached only when ViewTag is not Parcelable. A type that is neither Parcelable nor
            // Serializable fails here before anything is stored.
            if (!Serializable.class.isAssignableFrom(ViewTag.class)) {
                throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement " + "Parcelable or Serializable or must be an Enum.");
            }

            result.putSerializable("source_view_tag", (Serializable) (Object) this.sourceViewTag);
        }

        // The email is written on every call, after the tag, under the key email.
        result.putString("email", this.email);
        return result;
    }

}
