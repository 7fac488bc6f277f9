/*
 * Navigation arguments holding a component and a person source, both required. fromBundle reads
 * and validates them from a Bundle and throws rather than return a partial object. equals,
 * hashCode and toString use both fields.
 */
package app.pelravan.person;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class PelraVanChoosePersonFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public final PelraVanPersonSourceDomainModel source;

    public PelraVanChoosePersonFragmentArgs(ComponentDomainModel componentDomainModel, PelraVanPersonSourceDomainModel pelraVanPersonSourceDomainModel) {
        this.component = componentDomainModel;
        this.source = pelraVanPersonSourceDomainModel;
    }

    /**
     * Checks run in a fixed order: component presence, component type, component null, then the
     * same three for source, so a bundle lacking both keys reports only the missing component.
     * Presence of component goes through NavigationHelpers.containsKeyWithClassLoader, while
     * source uses plain containsKey.
     */
    public static final PelraVanChoosePersonFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", PelraVanChoosePersonFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // Fails with UnsupportedOperationException only if the class itself is neither Parcelable
        // nor Serializable; the stored value is not inspected here.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A stored value of some other type makes this cast throw ClassCastException.
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(PelraVanPersonSourceDomainModel.class) && !Serializable.class.isAssignableFrom(PelraVanPersonSourceDomainModel.class)) {
            throw new UnsupportedOperationException(PelraVanPersonSourceDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        PelraVanPersonSourceDomainModel pelraVanPersonSourceDomainModel = (PelraVanPersonSourceDomainModel) bundle.get("source");
        // A key that is present but mapped to null passes the containsKey check and is rejected
        // here with IllegalArgumentException.
        if (pelraVanPersonSourceDomainModel != null) {
            return new PelraVanChoosePersonFragmentArgs(componentDomainModel, pelraVanPersonSourceDomainModel);
        }
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PelraVanChoosePersonFragmentArgs)) {
            return false;
        }
        PelraVanChoosePersonFragmentArgs pelraVanChoosePersonFragmentArgs = (PelraVanChoosePersonFragmentArgs) obj;
        return Intrinsics.areEqual(this.component, pelraVanChoosePersonFragmentArgs.component) && Intrinsics.areEqual(this.source, pelraVanChoosePersonFragmentArgs.source);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so neither may be null; fromBundle never builds one with a
        // null. The result is the component hash times 31 plus the source hash.
        return this.source.hashCode() + (this.component.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PelraVanChoosePersonFragmentArgs(component=" + this.component + ", source=" + this.source + ")";
    }
}
