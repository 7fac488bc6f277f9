/*
 * Holds the navigation arguments of the treasure hunt prizes dialog: a component id, treasure hunt
 * info, event colors and the treasures, all four required. fromBundle checks and reads them in a
 * fixed order and throws on the first one that is missing, of an unserializable type or null.
 * equals, hashCode and toString treat all four fields as one value.
 */
package app.treasurehunt.prizes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntTreasuresParcelable;
import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;

public final class TreasureHuntPrizesDialogArgs implements NavArgs {
    public final int componentId;
    public final ComponentInfoDomainModel.TreasureHunt componentInfo;
    public final EventColorsDomainModel eventColors;
    public final TreasureHuntTreasuresParcelable treasures;

    public TreasureHuntPrizesDialogArgs(int i11, ComponentInfoDomainModel.TreasureHunt treasureHunt, EventColorsDomainModel eventColorsDomainModel, TreasureHuntTreasuresParcelable treasureHuntTreasuresParcelable) {
        this.componentId = i11;
        this.componentInfo = treasureHunt;
        this.eventColors = eventColorsDomainModel;
        this.treasures = treasureHuntTreasuresParcelable;
    }

    public static final TreasureHuntPrizesDialogArgs fromBundle(Bundle bundle) {
        // The first presence check goes through NavigationHelpers.containsKeyWithClassLoader; the
        // later ones call bundle.containsKey directly.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TreasureHuntPrizesDialogArgs.class, "component_id")) {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        }
        // An int argument has no null case, so only its presence is checked.
        int componentId = bundle.getInt("component_id");
        if (!bundle.containsKey("component_info")) {
            throw new IllegalArgumentException("Required argument \"component_info\" is missing and does not have an android:defaultValue");
        }
        // This tests the class, not the stored value, so for a given build it passes or throws
        // whatever the bundle holds; a stored value of another type would fail at the cast below
        // instead.
        if (!Parcelable.class.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt.class)
                && !Serializable.class.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt.class)) {
            throw new UnsupportedOperationException(ComponentInfoDomainModel.TreasureHunt.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentInfoDomainModel.TreasureHunt treasureHunt = (ComponentInfoDomainModel.TreasureHunt) bundle.get("component_info");
        // A key present with a null value passes the presence check, so null is tested separately.
        if (treasureHunt == null) {
            throw new IllegalArgumentException("Argument \"component_info\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("event_colors")) {
            throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(EventColorsDomainModel.class)
                && !Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
            throw new UnsupportedOperationException(EventColorsDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The event colors go through the same presence, type and null steps as the component
        // info.
        EventColorsDomainModel eventColorsDomainModel = (EventColorsDomainModel) bundle.get("event_colors");
        if (eventColorsDomainModel == null) {
            throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("treasures")) {
            throw new IllegalArgumentException("Required argument \"treasures\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(TreasureHuntTreasuresParcelable.class)
                && !Serializable.class.isAssignableFrom(TreasureHuntTreasuresParcelable.class)) {
            throw new UnsupportedOperationException(TreasureHuntTreasuresParcelable.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The treasures are checked last; after any earlier failure this key is never read.
        TreasureHuntTreasuresParcelable treasures = (TreasureHuntTreasuresParcelable) bundle.get("treasures");
        if (treasures == null) {
            throw new IllegalArgumentException("Argument \"treasures\" is marked as non-null but was passed a null value.");
        }
        return new TreasureHuntPrizesDialogArgs(componentId, treasureHunt, eventColorsDomainModel, treasures);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TreasureHuntPrizesDialogArgs)) {
            return false;
        } else {
            TreasureHuntPrizesDialogArgs treasureHuntPrizesDialogArgs = (TreasureHuntPrizesDialogArgs) other;
            // The int id is compared first with !=, then the three objects with areEqual, stopping
            // at the first difference.
            if (this.componentId != treasureHuntPrizesDialogArgs.componentId) {
                return false;
            } else if (!Intrinsics.areEqual(this.componentInfo, treasureHuntPrizesDialogArgs.componentInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventColors, treasureHuntPrizesDialogArgs.eventColors)) {
                return false;
            } else if (!Intrinsics.areEqual(this.treasures, treasureHuntPrizesDialogArgs.treasures)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: with componentId 2 and field hashes a, b and c the result is ((62 + a) * 31 +
        // b) * 31 + c, and int overflow wraps.
        int hashCode = ((Integer.hashCode(this.componentId) * 31) + this.componentInfo.hashCode()) * 31;
        return ((hashCode + this.eventColors.hashCode()) * 31) + this.treasures.hashCode();
    }

    @Override
    public final String toString() {
        return "TreasureHuntPrizesDialogArgs(componentId=" + this.componentId + ", componentInfo=" + this.componentInfo + ", eventColors=" + this.eventColors + ", treasures=" + this.treasures + ")";
    }
}
