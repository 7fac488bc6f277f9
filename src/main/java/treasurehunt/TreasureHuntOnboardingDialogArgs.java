/*
 * Holds the navigation arguments of the treasure hunt onboarding dialog: a component id, its
 * treasure hunt info and the event colors. fromBundle rebuilds them from a Bundle under the keys
 * component_id, component_info and event_colors and rejects any that are missing or null. equals,
 * hashCode and toString compare, hash and print all three fields.
 */
package treasurehunt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;

import app.ui.util.CommonUtils;

public final class TreasureHuntOnboardingDialogArgs implements NavArgs {
    public final int componentId;
    public final ComponentInfoDomainModel.TreasureHunt componentInfo;
    public final EventColorsDomainModel eventColors;

    public TreasureHuntOnboardingDialogArgs(int componentId, ComponentInfoDomainModel.TreasureHunt componentInfo, EventColorsDomainModel eventColors) {
        this.componentId = componentId;
        this.componentInfo = componentInfo;
        this.eventColors = eventColors;
    }

    public static final TreasureHuntOnboardingDialogArgs fromBundle(Bundle bundle) {
        // Set before any read so Parcelable or Serializable values are restored with this app's
        // class loader; without it their classes may not be found.
        bundle.setClassLoader(TreasureHuntOnboardingDialogArgs.class.getClassLoader());
        // Checks run in field order and stop at the first failure; a missing key throws
        // IllegalArgumentException naming it.
        if (!bundle.containsKey("component_id")) {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        }
        int componentId = bundle.getInt("component_id");
        if (!bundle.containsKey("component_info")) {
            throw new IllegalArgumentException("Required argument \"component_info\" is missing and does not have an android:defaultValue");
        }
        // Guards the cast below: a type that is neither Parcelable nor Serializable cannot come
        // out of a Bundle, so this throws UnsupportedOperationException instead.
        if (!Parcelable.class.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt.class) && !Serializable.class.isAssignableFrom(ComponentInfoDomainModel.TreasureHunt.class)) {
            throw new UnsupportedOperationException(ComponentInfoDomainModel.TreasureHunt.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        ComponentInfoDomainModel.TreasureHunt componentInfo = (ComponentInfoDomainModel.TreasureHunt) bundle.get("component_info");
        // A key that is present but holds null is rejected just like a missing one.
        if (componentInfo == null) {
            throw new IllegalArgumentException("Argument \"component_info\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("event_colors")) {
            throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) && !Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
            throw new UnsupportedOperationException(EventColorsDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        EventColorsDomainModel eventColors = (EventColorsDomainModel) bundle.get("event_colors");
        if (eventColors == null) {
            throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
        }

        return new TreasureHuntOnboardingDialogArgs(componentId, componentInfo, eventColors);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TreasureHuntOnboardingDialogArgs)) return false;
        TreasureHuntOnboardingDialogArgs treasureHuntOnboardingDialogArgs = (TreasureHuntOnboardingDialogArgs) o;
        if (this.componentId != treasureHuntOnboardingDialogArgs.componentId) {
            return false;
        }
        if (!CommonUtils.areEqual(this.componentInfo, treasureHuntOnboardingDialogArgs.componentInfo)) {
            return false;
        }
        if (!CommonUtils.areEqual(this.eventColors, treasureHuntOnboardingDialogArgs.eventColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields as (componentId * 31 + componentInfo hash) * 31 + eventColors hash; for
        // id 2 and field hashes 5 and 7 that is (62 + 5) * 31 + 7 = 2084.
        return this.eventColors.hashCode() + ((this.componentInfo.hashCode() + (this.componentId * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints, e.g., TreasureHuntOnboardingDialogArgs(componentId=2, componentInfo=…,
        // eventColors=…), using each field's own toString.
        StringBuilder sb = new StringBuilder("TreasureHuntOnboardingDialogArgs(componentId=");
        sb.append(this.componentId);
        sb.append(", componentInfo=");
        sb.append(this.componentInfo);
        sb.append(", eventColors=");
        sb.append(this.eventColors);
        sb.append(')');
        return sb.toString();
    }
}
