/*
 * Holds the three required arguments of a dialog (an int component id, a Taxi component info and
 * the event colors) and builds them from a Bundle. fromBundle checks the keys in a fixed order,
 * component_id, then component_info, then event_colors, and stops at the first problem. A missing
 * key or a null object gives an IllegalArgumentException. A model class that is neither Parcelable
 * nor Serializable gives an UnsupportedOperationException. equals, hashCode and toString make the
 * instance compare and print as a value.
 */
package obvonor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.CommonUtils;

public final class ObvoNorDialogFragmentArgs implements NavArgs {
    public final int componentId;
    public final ComponentInfoDomainModel.Taxi componentInfo;
    public final EventColorsDomainModel eventColors;

    public ObvoNorDialogFragmentArgs(int componentId, ComponentInfoDomainModel.Taxi componentInfo, EventColorsDomainModel eventColors) {
        this.componentId = componentId;
        this.componentInfo = componentInfo;
        this.eventColors = eventColors;
    }

    public static final ObvoNorDialogFragmentArgs fromBundle(Bundle bundle) {
        // component_id has no default, so its absence ends in the IllegalArgumentException at the
        // bottom of the method.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", ObvoNorDialogFragmentArgs.class, "component_id")) {
            int componentId = bundle.getInt("component_id");
            if (!bundle.containsKey("component_info")) {
                throw new IllegalArgumentException("Required argument \"component_info\" is missing and does not have an android:defaultValue");
            }
            // This tests the declared class, not the stored object, so it gives the same answer on
            // every call for a given build.
            if (!Parcelable.class.isAssignableFrom(ComponentInfoDomainModel.Taxi.class) && !Serializable.class.isAssignableFrom(ComponentInfoDomainModel.Taxi.class)) {
                throw new UnsupportedOperationException(ComponentInfoDomainModel.Taxi.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // Bundle.get returns whatever is stored under the key; a value of another type makes
            // this cast throw ClassCastException.
            ComponentInfoDomainModel.Taxi taxi = (ComponentInfoDomainModel.Taxi) bundle.get("component_info");
            if (taxi == null) {
                throw new IllegalArgumentException("Argument \"component_info\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("event_colors")) {
                throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) && !Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                throw new UnsupportedOperationException(EventColorsDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            EventColorsDomainModel eventColorsDomainModel = (EventColorsDomainModel) bundle.get("event_colors");
            // Only this path builds an instance, so every argument object made here has a non-null
            // componentInfo and eventColors.
            if (eventColorsDomainModel != null) {
                return new ObvoNorDialogFragmentArgs(componentId, taxi, eventColorsDomainModel);
            }
            throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObvoNorDialogFragmentArgs)) {
            return false;
        }
        ObvoNorDialogFragmentArgs obvoNorDialogFragmentArgs = (ObvoNorDialogFragmentArgs) obj;
        if (this.componentId != obvoNorDialogFragmentArgs.componentId || !Intrinsics.areEqual(this.componentInfo, obvoNorDialogFragmentArgs.componentInfo) || !Intrinsics.areEqual(this.eventColors, obvoNorDialogFragmentArgs.eventColors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal to ((componentId*31 + componentInfo hash)*31) + eventColors hash; with componentId
        // 2 the first step is 62 plus the info hash.
        return this.eventColors.hashCode() + ((this.componentInfo.hashCode() + (this.componentId * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObvoNorDialogFragmentArgs(componentId=");
        sb.append(this.componentId);
        sb.append(", componentInfo=");
        sb.append(this.componentInfo);
        sb.append(", eventColors=");
        // CommonUtils.appendColors appends the colors and the closing parenthesis and returns the
        // finished string.
        return CommonUtils.appendColors(sb, this.eventColors, ')');
    }
}
