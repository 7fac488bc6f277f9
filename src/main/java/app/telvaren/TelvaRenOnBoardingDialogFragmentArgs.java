/*
 * Navigation arguments for the on-boarding dialog: an int component id, a Livio component info and
 * event colours. fromBundle reads them in the order component_id, component_info, event_colors and
 * throws on the first that is missing, of an unsupported type or null. equals, hashCode and
 * toString cover all three fields.
 */
package app.telvaren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class TelvaRenOnBoardingDialogFragmentArgs implements NavArgs {
    public final int componentId;
    public final ComponentInfoDomainModel.Livio componentInfo;
    public final EventColorsDomainModel eventColors;

    public TelvaRenOnBoardingDialogFragmentArgs(int componentId,
                                                 ComponentInfoDomainModel.Livio componentInfo,
                                                 EventColorsDomainModel eventColors) {
        this.componentId = componentId;
        this.componentInfo = componentInfo;
        this.eventColors = eventColors;
    }

    public static final TelvaRenOnBoardingDialogFragmentArgs fromBundle(Bundle bundle) {
        // Only component_id is checked through NavigationHelpers.containsKeyWithClassLoader, which
        // is given this class; the other keys use plain containsKey.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TelvaRenOnBoardingDialogFragmentArgs.class, "component_id")) {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        } else {
            // The presence check above matters because getInt returns 0 for an absent key, which
            // could not be told apart from a real id of 0. As a primitive, the id needs no null
            // check.
            int componentId = bundle.getInt("component_id");
            if (!bundle.containsKey("component_info")) {
                throw new IllegalArgumentException("Required argument \"component_info\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(ComponentInfoDomainModel.Livio.class) || Serializable.class.isAssignableFrom(ComponentInfoDomainModel.Livio.class)) {
                ComponentInfoDomainModel.Livio componentInfo = (ComponentInfoDomainModel.Livio)bundle.get("component_info");
                // A key mapped to null is reported separately from a missing key. For example,
                // component_id present with component_info mapped to null throws the
                // marked-as-non-null message, and event_colors is never read.
                if (componentInfo == null) {
                    throw new IllegalArgumentException("Argument \"component_info\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("event_colors")) {
                    throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) || Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                    EventColorsDomainModel eventColors = (EventColorsDomainModel)bundle.get("event_colors");
                    if (eventColors == null) {
                        throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
                    } else {
                        return new TelvaRenOnBoardingDialogFragmentArgs(componentId, componentInfo, eventColors);
                    }
                } else {
                    throw new UnsupportedOperationException(EventColorsDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new UnsupportedOperationException(ComponentInfoDomainModel.Livio.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The int id is compared first with !=, then the two objects with null-safe
        // Intrinsics.areEqual.
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof TelvaRenOnBoardingDialogFragmentArgs)) {
                return false;
            } else if (this.componentId != ((TelvaRenOnBoardingDialogFragmentArgs)other).componentId) {
                return false;
            } else if (!Intrinsics.areEqual(this.componentInfo, ((TelvaRenOnBoardingDialogFragmentArgs)other).componentInfo)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.eventColors, ((TelvaRenOnBoardingDialogFragmentArgs)other).eventColors);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the id itself and folds in the other hashes with multiplier 31, so id 7 with
        // hashes 2 and 3 gives (7*31+2)*31+3 = 6792. Calling hashCode directly relies on both
        // objects being non-null, as fromBundle ensures.
        int result = this.componentId;
        result = result * 31 + this.componentInfo.hashCode();
        return result * 31 + this.eventColors.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TelvaRenOnBoardingDialogFragmentArgs(componentId=").append(this.componentId).append(", componentInfo=").append(this.componentInfo).append(", eventColors=");
        // The event colours and the closing parenthesis are passed to CommonUtils.appendColors to
        // finish the string.
        return CommonUtils.appendColors(builder, this.eventColors, ')');
    }
}
