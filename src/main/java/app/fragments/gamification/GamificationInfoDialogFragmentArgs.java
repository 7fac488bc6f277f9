/*
 * Typed holder for the one navigation argument of the gamification info dialog, the event colors.
 * fromBundle rebuilds it from a Bundle and throws when the argument is missing, of an unusable
 * type or null. equals, hashCode and toString give it value semantics over that single field.
 */
package app.fragments.gamification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;

public final class GamificationInfoDialogFragmentArgs implements NavArgs {
    public final EventColorsDomainModel eventColors;

    public GamificationInfoDialogFragmentArgs(EventColorsDomainModel eventColorsDomainModel) {
        this.eventColors = eventColorsDomainModel;
    }

    public static final GamificationInfoDialogFragmentArgs fromBundle(Bundle bundle) {
        // The checks run in a fixed order: key presence, then whether the model type can travel in
        // a Bundle, then null. Each failure throws its own exception rather than returning a
        // default.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", GamificationInfoDialogFragmentArgs.class, "event_colors")) {
            // This tests the class, not the stored value, so for a given build the result is the
            // same on every call; if the model type were neither Parcelable nor Serializable,
            // every call would throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) || Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                // The raw value is cast, so an entry of another type stored under this key throws
                // ClassCastException here.
                EventColorsDomainModel eventColorsDomainModel = (EventColorsDomainModel) bundle.get("event_colors");
                if (eventColorsDomainModel != null) {
                    return new GamificationInfoDialogFragmentArgs(eventColorsDomainModel);
                }
                throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(EventColorsDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GamificationInfoDialogFragmentArgs)) {
            return false;
        }
        GamificationInfoDialogFragmentArgs gamificationInfoDialogFragmentArgs = (GamificationInfoDialogFragmentArgs) obj;
        EventColorsDomainModel eventColorsDomainModel = this.eventColors;
        EventColorsDomainModel eventColorsDomainModel2 = gamificationInfoDialogFragmentArgs.eventColors;
        if (eventColorsDomainModel != null) {
            if (!eventColorsDomainModel.equals(eventColorsDomainModel2)) {
                return false;
            }
        } else if (eventColorsDomainModel2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.eventColors.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GamificationInfoDialogFragmentArgs(eventColors=");
        return CommonUtils.appendColors(sb, this.eventColors, ')');
    }
}
