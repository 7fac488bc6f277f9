/*
 * Navigation arguments holding one required EventColorsDomainModel, parsed from a Bundle and
 * compared by value. fromBundle returns only on the success path; every other path throws.
 */
package ui.gamification.qr;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.event.model.EventColorsDomainModel;

import app.ui.util.CommonUtils;

import support.SupportUtils;

import java.io.Serializable;

public final class GamificationQrDialogFragmentArgs implements NavArgs {
    public final EventColorsDomainModel eventColors;

    public GamificationQrDialogFragmentArgs(EventColorsDomainModel eventColorsDomainModel) {
        this.eventColors = eventColorsDomainModel;
    }

    public static final GamificationQrDialogFragmentArgs fromBundle(Bundle bundle) {
        // A missing "event_colors" key skips to the final IllegalArgumentException.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", GamificationQrDialogFragmentArgs.class, "event_colors")) {
            // This checks the model type, not the value, so it gives the same result on every
            // call; failing it ends in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) || Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                EventColorsDomainModel eventColorsDomainModel = (EventColorsDomainModel) bundle.get("event_colors");
                // A key holding null is refused, so instances from fromBundle always carry
                // non-null colors.
                if (eventColorsDomainModel == null) {
                    throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
                }
                return new GamificationQrDialogFragmentArgs(eventColorsDomainModel);
            }
            throw new UnsupportedOperationException(EventColorsDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GamificationQrDialogFragmentArgs)) {
            return false;
        }
        return CommonUtils.areEqual(this.eventColors, ((GamificationQrDialogFragmentArgs)other).eventColors);
    }

    @Override
    public final int hashCode() {
        // The constructor does no null check, so an instance built directly must get non-null
        // colors or this call throws NullPointerException.
        return this.eventColors.hashCode();
    }

    @Override
    public final String toString() {
        return SupportUtils.appendAndClose(new StringBuilder("GamificationQrDialogFragmentArgs(eventColors="), this.eventColors, ')');
    }
}
