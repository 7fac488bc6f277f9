/*
 * Holds the email confirmation screen's arguments: a source view tag that may be null and an email
 * that fromBundle requires to be non-null. fromBundle rebuilds them from a navigation Bundle. It
 * first checks for source_view_tag, then the ViewTag type, then the email key and finally its
 * value, and it throws on the first check that fails. Equality and hashing compare both fields.
 */
package app.emailconfirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import com.quaderel.app.firebase.analytics.ViewTag;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EmailConfirmationFragmentArgs implements NavArgs {
    public final ViewTag sourceViewTag;
    public final String email;

    public EmailConfirmationFragmentArgs(ViewTag sourceViewTag2, String email2) {
        this.sourceViewTag = sourceViewTag2;
        this.email = email2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmailConfirmationFragmentArgs(sourceViewTag=").append(this.sourceViewTag).append(", email=");
        return CommonUtils.appendWithSeparator(sb, this.email, ')');
    }

    @Override
    public final int hashCode() {
        ViewTag viewTag = this.sourceViewTag;
        // email is hashed without a null check, so instances must carry a non-null email, which
        // fromBundle enforces.
        return ((viewTag == null ? 0 : viewTag.hashCode()) * 31) + this.email.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailConfirmationFragmentArgs)) {
            return false;
        }
        EmailConfirmationFragmentArgs emailConfirmationFragmentArgs = (EmailConfirmationFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.sourceViewTag, emailConfirmationFragmentArgs.sourceViewTag)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, emailConfirmationFragmentArgs.email);
    }

    public static final EmailConfirmationFragmentArgs fromBundle(Bundle bundle) {
        // A failed helper check on source_view_tag is reported as a missing required argument,
        // before email is examined.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", EmailConfirmationFragmentArgs.class, "source_view_tag")) {
            if (Parcelable.class.isAssignableFrom(ViewTag.class) || Serializable.class.isAssignableFrom(ViewTag.class)) {
                // Only the key must be present; the stored tag value itself may be null.
                ViewTag viewTag = (ViewTag) bundle.get("source_view_tag");
                if (!bundle.containsKey("email")) {
                    throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
                }
                // A present email key holding null is rejected separately from a missing key, so
                // each case gets its own message.
                String str = bundle.getString("email");
                if (str != null) {
                    return new EmailConfirmationFragmentArgs(viewTag, str);
                } else {
                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue");
        }
    }
}
