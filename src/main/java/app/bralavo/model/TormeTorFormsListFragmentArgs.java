/*
 * Holds the single navigation argument for TormeTorFormsListFragment, a ComponentDomainModel, and
 * rebuilds it from a Bundle through fromBundle. Equality, hashing and the string form all depend
 * only on that component.
 */
package app.bralavo.model;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavigationHelpers;


public final class TormeTorFormsListFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;

    public TormeTorFormsListFragmentArgs(ComponentDomainModel componentDomainModel) {
        this.component = componentDomainModel;
    }

    public static final TormeTorFormsListFragmentArgs fromBundle(Bundle bundle) {
        // A missing "component" key fails at once with IllegalArgumentException, since the
        // argument has no default value.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TormeTorFormsListFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            // A key that is present but mapped to null is also rejected, so any instance built
            // here holds a non-null component.
            if (componentDomainModel != null) {
                return new TormeTorFormsListFragmentArgs(componentDomainModel);
            }
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TormeTorFormsListFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.component, ((TormeTorFormsListFragmentArgs) other).component);
    }

    /**
     * Relies on a non-null component; fromBundle guarantees that, but the public constructor does
     * not check it.
     */
    public final int hashCode() {
        return this.component.hashCode();
    }

    public final String toString() {
        return NavigationHelpers.appendObjectChar(new StringBuilder("TormeTorFormsListFragmentArgs(component="), this.component, ')');
    }
}
