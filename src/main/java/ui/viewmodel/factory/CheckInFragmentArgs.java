/*
 * Holds the single required navigation argument, the check-in source, and rebuilds it from a
 * Bundle. fromBundle checks in order: the key must be present, the model type must be Parcelable
 * or Serializable, and the stored value must be non-null; each failure throws with its own
 * message. Equality, hash and text form all come from source alone.
 */
package ui.viewmodel.factory;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;

import java.io.Serializable;

public final class CheckInFragmentArgs implements NavArgs {
    /**
     * Never null when built by fromBundle; the constructor itself does not check it, and hashCode
     * calls source.hashCode directly.
     */
    public final CheckInUserSourceDomainModel source;

    public CheckInFragmentArgs(CheckInUserSourceDomainModel checkInUserSourceDomainModel) {
        this.source = checkInUserSourceDomainModel;
    }

    public static final CheckInFragmentArgs fromBundle(Bundle bundle) {
        CheckInUserSourceDomainModel checkInUserSourceDomainModel;
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", CheckInFragmentArgs.class, "source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(CheckInUserSourceDomainModel.class) || Serializable.class.isAssignableFrom(CheckInUserSourceDomainModel.class)) {
            checkInUserSourceDomainModel = (CheckInUserSourceDomainModel) bundle.get("source");
            if (checkInUserSourceDomainModel != null) {
                return new CheckInFragmentArgs(checkInUserSourceDomainModel);
            }
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(CheckInUserSourceDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInFragmentArgs)) {
            return false;
        }
        CheckInFragmentArgs checkInFragmentArgs = (CheckInFragmentArgs) obj;
        if (Intrinsics.areEqual(this.source, checkInFragmentArgs.source)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckInFragmentArgs(source=" + this.source + ')';
    }
}
