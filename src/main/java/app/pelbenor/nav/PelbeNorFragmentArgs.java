/*
 * Navigation arguments for the PelbeNor screen, holding one required component. fromBundle
 * rebuilds them from a Bundle, and equality and hash follow the component.
 */
package app.pelbenor.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import core.CoreUtils;
import support.SupportUtils;

public final class PelbeNorFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;

    public PelbeNorFragmentArgs(ComponentDomainModel componentDomainModel) {
        this.component = componentDomainModel;
    }

    public static final PelbeNorFragmentArgs fromBundle(Bundle bundle) {
        Class<ComponentDomainModel> cls = ComponentDomainModel.class;
        // The checks run in order: the key must be present, the type must be Parcelable or
        // Serializable, and the stored value must be non-null. Each failed step throws, so a
        // missing key gives IllegalArgumentException before the type check runs.
        if (app.navigation.NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", PelbeNorFragmentArgs.class, "component")) {
            // This tests the ComponentDomainModel class itself, not the stored value, so it gives
            // the same answer for every bundle.
            if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
                throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The key is known to be present here, so a null result means a null was stored, which
            // ends in the non-null error below.
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            if (componentDomainModel != null) {
                return new PelbeNorFragmentArgs(componentDomainModel);
            } else {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PelbeNorFragmentArgs)) {
            return false;
        }
        PelbeNorFragmentArgs pelbeNorFragmentArgs = (PelbeNorFragmentArgs) obj;
        return CoreUtils.areEqual(this.component, pelbeNorFragmentArgs.component);
    }

    @Override
    public final int hashCode() {
        return this.component.hashCode();
    }

    @Override
    public final String toString() {
        return SupportUtils.appendAndClose(new StringBuilder("PelbeNorFragmentArgs(component="), this.component, ')');
    }
}
