/*
 * Arguments of the GDPR screen: a source view tag, which may be null, and a required GDPR source
 * type. fromBundle checks each key and each type's Bundle support before reading that value, in
 * that order, and rejects a null only for the source type. equals, hashCode and toString use the
 * two values.
 */
package gdpr;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GdprFragmentArgs implements NavArgs {
    public final GdprSourceType gdprSourceType;
    public final ViewTag sourceViewTag;

    public GdprFragmentArgs(ViewTag viewTag, GdprSourceType gdprSourceType) {
        this.sourceViewTag = viewTag;
        this.gdprSourceType = gdprSourceType;
    }

    public static final GdprFragmentArgs fromBundle(Bundle bundle) {
        // "source_view_tag" must be present even though its value may be null, so a missing key
        // and a stored null are handled differently.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", GdprFragmentArgs.class, "source_view_tag")) {
            throw new IllegalArgumentException("Required argument \"source_view_tag\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(ViewTag.class) && !Serializable.class.isAssignableFrom(ViewTag.class)) {
            throw new UnsupportedOperationException(ViewTag.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A null view tag is accepted here and passed on unchanged, unlike gdpr_source_type below.
        ViewTag viewTag = (ViewTag) bundle.get("source_view_tag");
        // Unlike the first key, this presence check uses plain containsKey rather than the
        // class-loader helper.
        if (!bundle.containsKey("gdpr_source_type")) {
            throw new IllegalArgumentException("Required argument \"gdpr_source_type\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(GdprSourceType.class)
                && !Serializable.class.isAssignableFrom(GdprSourceType.class)) {
            throw new UnsupportedOperationException(GdprSourceType.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The cast throws ClassCastException if the key holds some other type.
        GdprSourceType gdprSourceType = (GdprSourceType) bundle.get("gdpr_source_type");
        if (gdprSourceType == null) {
            throw new IllegalArgumentException("Argument \"gdpr_source_type\" is marked as non-null but was passed a null value.");
        }
        return new GdprFragmentArgs(viewTag, gdprSourceType);
    }

    public int hashCode() {
        ViewTag viewTag = this.sourceViewTag;
        // The result is the source type's hash plus 31 times the view tag's hash, with a null tag
        // counting as 0; for example, hashes 3 and 2 give 3 + 62 = 65.
        return this.gdprSourceType.hashCode() + ((viewTag == null ? 0 : viewTag.hashCode()) * 31);
    }

    public String toString() {
        return "GdprFragmentArgs(sourceViewTag=" + this.sourceViewTag + ", gdprSourceType=" + this.gdprSourceType + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GdprFragmentArgs)) {
            return false;
        }
        GdprFragmentArgs gdprFragmentArgs = (GdprFragmentArgs) obj;
        // Two null view tags count as equal.
        return Intrinsics.areEqual(this.sourceViewTag, gdprFragmentArgs.sourceViewTag) && Intrinsics.areEqual(this.gdprSourceType, gdprFragmentArgs.gdprSourceType);
    }
}
