/*
 * Reads the registration screen's navigation arguments back from a Bundle: a required source view
 * tag and an optional event id. fromBundle fails when the tag key is absent, then reads the tag
 * and falls back to -1 when event_id is missing. equals and hashCode use both fields.
 */
package app.register.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.firebase.analytics.ViewTag;

import java.io.Serializable;

public final class RegisterFragmentArgs implements NavArgs {
    public final int eventId;
    public final ViewTag sourceViewTag;

    public RegisterFragmentArgs(int i, ViewTag viewTag) {
        this.sourceViewTag = viewTag;
        this.eventId = i;
    }

    public static final RegisterFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", RegisterFragmentArgs.class, "source_view_tag")) {
            throw new IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue");
        }
        Class<ViewTag> viewTagClass = ViewTag.class;
        // Same Parcelable-or-Serializable class check that the sending side makes before it writes
        // the tag.
        if (!Parcelable.class.isAssignableFrom(viewTagClass) && !Serializable.class.isAssignableFrom(viewTagClass)) {
            throw new UnsupportedOperationException(viewTagClass.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The stored value is cast straight to ViewTag, so a value of another type fails here with
        // a ClassCastException.
        ViewTag viewTag = (ViewTag) bundle.get("source_view_tag");
        // -1 is the value used when the bundle has no event_id; when the key is present, its
        // stored int is used as is.
        int eventId = -1;
        if (bundle.containsKey("event_id")) {
            eventId = bundle.getInt("event_id");
        }
        return new RegisterFragmentArgs(eventId, viewTag);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterFragmentArgs)) {
            return false;
        }
        RegisterFragmentArgs registerFragmentArgs = (RegisterFragmentArgs) obj;
        return Intrinsics.areEqual(this.sourceViewTag, registerFragmentArgs.sourceViewTag) && this.eventId == registerFragmentArgs.eventId;
    }

    public final int hashCode() {
        ViewTag viewTag = this.sourceViewTag;
        // Gives tagHash * 31 + eventId, with a null tag counting as 0. For example, a null tag
        // with the default -1 hashes to -1.
        return Integer.hashCode(this.eventId) + ((viewTag == null ? 0 : viewTag.hashCode()) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RegisterFragmentArgs(sourceViewTag=");
        sb.append(this.sourceViewTag);
        sb.append(", eventId=");
        return NavigationHelpers.appendIntChar(sb, this.eventId, ')');
    }
}
