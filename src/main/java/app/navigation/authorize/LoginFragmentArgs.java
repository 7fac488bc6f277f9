/*
 * Holds the login screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires source_view_tag, while event_id and authorization_mode are optional and default to -1
 * and null. equals, hashCode and toString cover all three fields.
 */
package app.navigation.authorize;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.firebase.analytics.ViewTag;

import java.io.Serializable;

import app.navigation.NavigationHelpers;

public final class LoginFragmentArgs implements NavArgs {
    public final ViewTag sourceViewTag;
    public final int eventId;
    public final String authorizationMode;

    public LoginFragmentArgs(ViewTag sourceViewTag, int eventId, String authorizationMode) {
        this.sourceViewTag = sourceViewTag;
        this.eventId = eventId;
        this.authorizationMode = authorizationMode;
    }

    public static final LoginFragmentArgs fromBundle(Bundle bundle) {

        // A missing source_view_tag is an error because it has no default; the optional keys are
        // only read after this check passes.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", LoginFragmentArgs.class, "source_view_tag")) {
            throw new IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue");
        }

        // Rejects a ViewTag type that is neither Parcelable nor Serializable before reading
        // anything. The check is on the class, so it gives the same answer for every bundle.
        if (!Parcelable.class.isAssignableFrom(ViewTag.class) && !Serializable.class.isAssignableFrom(ViewTag.class)) {
            throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement " + "Parcelable or Serializable or must be an Enum.");
        }

        // A present key does not imply a non-null value: a stored null yields a null tag, and a
        // value of another type fails the cast.
        ViewTag sourceViewTag = (ViewTag) bundle.get("source_view_tag");

        // containsKey is checked first so an absent key gives -1 rather than getInt's default of
        // 0. authorizationMode likewise falls back to null.
        int eventId = bundle.containsKey("event_id") ? bundle.getInt("event_id") : -1;
        String authorizationMode = bundle.containsKey("authorization_mode") ? bundle.getString("authorization_mode") : null;

        return new LoginFragmentArgs(sourceViewTag, eventId, authorizationMode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LoginFragmentArgs)) {
            return false;
        }

        boolean equalsSourceViewTag =
                Intrinsics.areEqual(this.sourceViewTag, ((LoginFragmentArgs) other).sourceViewTag);

        if (!equalsSourceViewTag) {
            return false;
        }

        if (this.eventId != ((LoginFragmentArgs) other).eventId) {
            return false;
        }

        return Intrinsics.areEqual(this.authorizationMode,
                ((LoginFragmentArgs) other).authorizationMode);
    }

    @Override
    public final int hashCode() {
        int tagHash = this.sourceViewTag == null ? 0 : this.sourceViewTag.hashCode();

        // For example, a null tag, eventId -1 and a null mode give (0 * 31 + -1) * 31 + 0 = -31.
        int partial = (tagHash * 31 + this.eventId) * 31;

        return partial + (this.authorizationMode != null ? this.authorizationMode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder =
                new StringBuilder("LoginFragmentArgs(sourceViewTag=").append(this.sourceViewTag).append(", eventId=")
                .append(this.eventId).append(", authorizationMode=");

        builder.append(this.authorizationMode).append(')');

        return builder.toString();
    }

}
