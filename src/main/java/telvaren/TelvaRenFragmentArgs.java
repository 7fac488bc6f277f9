/*
 * Holds the TelvaRen screen's one required navigation argument, a ComponentDomainModel. fromBundle
 * reads it from a Bundle and throws on a missing key, a null value, or a component class that is
 * neither Parcelable nor Serializable. equals, hashCode and toString all use that single field.
 */
package telvaren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import support.SupportUtils;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

public final class TelvaRenFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public TelvaRenFragmentArgs(ComponentDomainModel componentDomainModel) {
        this.component = componentDomainModel;
    }

    public static final TelvaRenFragmentArgs fromBundle(Bundle bundle) {
        // Presence is checked through NavigationHelpers.containsKeyWithClassLoader before reading,
        // so a missing key gives IllegalArgumentException rather than a null result.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TelvaRenFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // The check is on the class, not on the stored value, so it has the same outcome on every
        // call.
        if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            // Bundle.get returns the stored object untyped; the cast assumes the component key
            // holds a ComponentDomainModel and throws ClassCastException otherwise.
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            if (componentDomainModel != null) {
                return new TelvaRenFragmentArgs(componentDomainModel);
            }
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TelvaRenFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.component, ((TelvaRenFragmentArgs) obj).component);
    }

    @Override
    public final int hashCode() {
        return this.component.hashCode();
    }

    @Override
    public final String toString() {
        return SupportUtils.appendAndClose(new StringBuilder("TelvaRenFragmentArgs(component="), this.component, ')');
    }
}
