/*
 * Reads the navigation arguments for the venue details dialog out of a Bundle: a component id, the
 * venue and the event colors, all of them required. fromBundle checks them in that order and
 * throws on the first one that is missing or null. It then returns an immutable value that is
 * compared field by field.
 */
package app.venues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.venues.model.VenueDomainModel;

import java.io.Serializable;

public final class VenueDetailsDialogFragmentArgs implements NavArgs {

    public final int componentId;
    public final VenueDomainModel venue;
    public final EventColorsDomainModel eventColors;

    public VenueDetailsDialogFragmentArgs(int componentId, VenueDomainModel venueDomainModel, EventColorsDomainModel eventColorsDomainModel) {
        this.componentId = componentId;
        this.venue = venueDomainModel;
        this.eventColors = eventColorsDomainModel;
    }

    /**
     * Throws IllegalArgumentException for a missing key or a null model, and
     * UnsupportedOperationException if a model class is neither Parcelable nor Serializable. It
     * throws ClassCastException if a model key holds a value of another type.
     */
    public static final VenueDetailsDialogFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", VenueDetailsDialogFragmentArgs.class, "component_id")) {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        }
        // getInt is reached only after the key check, so the 0 that Bundle returns for a missing
        // int never stands in for an absent key. A key that holds a non-int value still reads as
        // 0.
        int i10 = bundle.getInt("component_id");
        if (!bundle.containsKey("venue")) {
            throw new IllegalArgumentException("Required argument \"venue\" is missing and does not have an android:defaultValue");
        }
        // Checks the class, not the stored value, so the result is the same on every call.
        if (!Parcelable.class.isAssignableFrom(VenueDomainModel.class) && !Serializable.class.isAssignableFrom(VenueDomainModel.class)) {
            throw new UnsupportedOperationException(VenueDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        VenueDomainModel venueDomainModel2 = (VenueDomainModel) bundle.get("venue");
        if (venueDomainModel2 == null) {
            throw new IllegalArgumentException("Argument \"venue\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("event_colors")) {
            throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) && !Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
            throw new UnsupportedOperationException(EventColorsDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        EventColorsDomainModel eventColorsDomainModel2 = (EventColorsDomainModel) bundle.get("event_colors");
        if (eventColorsDomainModel2 == null) {
            throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
        }
        return new VenueDetailsDialogFragmentArgs(i10, venueDomainModel2, eventColorsDomainModel2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VenueDetailsDialogFragmentArgs)) {
            return false;
        }
        VenueDetailsDialogFragmentArgs venueDetailsDialogFragmentArgs = (VenueDetailsDialogFragmentArgs) obj;
        // Intrinsics.areEqual is null-safe, and componentId is compared first as a plain int.
        return this.componentId == venueDetailsDialogFragmentArgs.componentId && Intrinsics.areEqual(this.venue, venueDetailsDialogFragmentArgs.venue) && Intrinsics.areEqual(this.eventColors, venueDetailsDialogFragmentArgs.eventColors);
    }

    @Override
    public final int hashCode() {
        // For example, componentId 1 with a venue and colors that both hash to 0 gives (0 + 31) *
        // 31 + 0 = 961. Both models are dereferenced, so nulls passed to the constructor throw
        // here.
        return this.eventColors.hashCode() + ((this.venue.hashCode() + (this.componentId * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("VenueDetailsDialogFragmentArgs(componentId=");
        sb2.append(this.componentId);
        sb2.append(", venue=");
        sb2.append(this.venue);
        sb2.append(", eventColors=");
        // CommonUtils.appendColors appends the colors together with the closing parenthesis.
        return CommonUtils.appendColors(sb2, this.eventColors, ')');
    }
}
