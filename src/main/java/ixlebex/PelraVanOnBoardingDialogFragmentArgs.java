/*
 * Rebuilds the onboarding dialog's navigation arguments from a Bundle and holds them as a value
 * object. fromBundle reads component_id, component_info and event_colors in that order. It throws
 * on the first one that is missing, null, or of a type a Bundle cannot hold, so all three are
 * required. equals, hashCode and toString treat the three values together as the identity of the
 * arguments.
 */
package ixlebex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import app.ui.util.CommonUtils;

import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVanOnBoardingDialogFragmentArgs implements NavArgs {

    public final int componentId;
    public final ComponentInfoDomainModel.PelraVan componentInfo;
    public final EventColorsDomainModel eventColors;

    public PelraVanOnBoardingDialogFragmentArgs(int componentId, ComponentInfoDomainModel.PelraVan componentInfo, EventColorsDomainModel eventColors) {
        this.componentId = componentId;
        this.componentInfo = componentInfo;
        this.eventColors = eventColors;
    }

    public static final PelraVanOnBoardingDialogFragmentArgs fromBundle(Bundle bundle) {
        ComponentInfoDomainModel.PelraVan pelraVan;
        EventColorsDomainModel eventColors;
        // The id check goes through a helper that is also given the args class, unlike the plain
        // containsKey checks below. A missing id throws IllegalArgumentException.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", PelraVanOnBoardingDialogFragmentArgs.class, "component_id")) {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        }
        int componentId = bundle.getInt("component_id");
        if (!bundle.containsKey("component_info")) {
            throw new IllegalArgumentException("Required argument \"component_info\" is missing and does not have an android:defaultValue");
        }
        // The target class is checked at runtime for Parcelable or Serializable before the untyped
        // bundle.get result is cast. Otherwise UnsupportedOperationException is thrown.
        if (Parcelable.class.isAssignableFrom(ComponentInfoDomainModel.PelraVan.class) || Serializable.class.isAssignableFrom(ComponentInfoDomainModel.PelraVan.class)) {
            pelraVan = (ComponentInfoDomainModel.PelraVan) bundle.get("component_info");
        } else {
            throw new UnsupportedOperationException(ComponentInfoDomainModel.PelraVan.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A key that is present but mapped to null is rejected with its own message, so a caller
        // can tell it apart from a missing key.
        if (pelraVan == null) {
            throw new IllegalArgumentException("Argument \"component_info\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("event_colors")) {
            throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
        }
        // Applies the same runtime type check and cast as for component_info, this time to the
        // colors.
        if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) || Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
            eventColors = (EventColorsDomainModel) bundle.get("event_colors");
        } else {
            throw new UnsupportedOperationException(EventColorsDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // An instance is built only after all three values have been read and found non-null.
        if (eventColors != null) {
            return new PelraVanOnBoardingDialogFragmentArgs(componentId, pelraVan, eventColors);
        }
        throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PelraVanOnBoardingDialogFragmentArgs)) {
            return false;
        }
        PelraVanOnBoardingDialogFragmentArgs pelraVanOnBoardingDialogFragmentArgs = (PelraVanOnBoardingDialogFragmentArgs) object;
        return this.componentId == pelraVanOnBoardingDialogFragmentArgs.componentId && Intrinsics.areEqual(this.componentInfo, pelraVanOnBoardingDialogFragmentArgs.componentInfo) && Intrinsics.areEqual(this.eventColors, pelraVanOnBoardingDialogFragmentArgs.eventColors);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with factor 31: id 2, info hash 10 and colors
        // hash 1 give ((2*31)+10)*31+1 = 2233.
        return this.eventColors.hashCode() + ((this.componentInfo.hashCode() + (this.componentId * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PelraVanOnBoardingDialogFragmentArgs(componentId=");
        sb2.append(this.componentId);
        sb2.append(", componentInfo=");
        sb2.append(this.componentInfo);
        sb2.append(", eventColors=");
        return CommonUtils.appendColors(sb2, this.eventColors, ')');
    }

}
