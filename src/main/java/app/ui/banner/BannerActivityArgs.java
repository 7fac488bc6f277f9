/*
 * Holds the single event id argument for the banner screen and reads it from a navigation Bundle;
 * equality, hashing and the text form all depend only on that id.
 */
package app.ui.banner;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class BannerActivityArgs implements NavArgs {

    public final int eventId;

    public BannerActivityArgs(int eventId) {
        this.eventId = eventId;
    }

    public static final BannerActivityArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the loader the bundle uses to rebuild any Parcelable values before keys are read.
        bundle.setClassLoader(BannerActivityArgs.class.getClassLoader());
        // A missing key throws rather than falling back to a default, since no default value
        // exists for it.
        if (bundle.containsKey("event_id")) {
            return new BannerActivityArgs(bundle.getInt("event_id"));
        }
        throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerActivityArgs) || this.eventId != ((BannerActivityArgs) obj).eventId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equal ids give equal hashes, keeping hashCode consistent with equals.
        return this.eventId;
    }

    /**
     * Produces e.g. "BannerActivityArgs(eventId=42)".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("BannerActivityArgs(eventId=");
        builder.append(this.eventId);
        builder.append(')');
        return builder.toString();
    }
}
