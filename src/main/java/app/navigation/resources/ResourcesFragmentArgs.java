/*
 * Holds the navigation arguments of the resources screen: a required component and an optional
 * deep link. fromBundle rebuilds them from a Bundle and stops at once, with an exception, on a
 * missing, unserializable or null component. equals, hashCode and toString treat both fields
 * together as one value.
 */
package app.navigation.resources;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

public final class ResourcesFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public ResourcesFragmentArgs(ComponentDomainModel componentDomainModel, String str) {
        this.component = componentDomainModel;
        this.deepLink = str;
    }

    public static final ResourcesFragmentArgs fromBundle(Bundle bundle) {
        // A missing component key throws before anything is read from the bundle.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", ResourcesFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // The check is on the class, not on the stored value, so for a given build it either
        // always passes or always throws.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class)
                && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // An absent deep_link key yields null, and so does a key stored with a null value.
        String deepLink = bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null;
        return new ResourcesFragmentArgs(componentDomainModel, deepLink);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResourcesFragmentArgs)) {
            return false;
        } else {
            ResourcesFragmentArgs resourcesFragmentArgs = (ResourcesFragmentArgs) other;
            if (!Intrinsics.areEqual(this.component, resourcesFragmentArgs.component)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deepLink, resourcesFragmentArgs.deepLink)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int i11 = 0;
        // Example: with a null deep link the result is just component.hashCode() * 31. hashCode
        // dereferences component, so it relies on a non-null component, such as the one fromBundle
        // guarantees.
        int hashCode = this.component.hashCode() * 31;
        String str = this.deepLink;
        if (str != null) {
            i11 = str.hashCode();
        }
        return hashCode + i11;
    }

    @Override
    public final String toString() {
        return "ResourcesFragmentArgs(component=" + this.component + ", deepLink=" + this.deepLink + ")";
    }
}
