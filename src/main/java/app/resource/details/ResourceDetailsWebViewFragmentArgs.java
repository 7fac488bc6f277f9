/*
 * Reads the navigation arguments for a resource web view screen out of a Bundle and holds them as
 * an immutable value that is compared field by field. fromBundle checks the keys in a fixed order:
 * component, then navigate_up_enabled, then resource. It throws on the first required key that is
 * missing or null, so a caller sees only one error per call. navigate_up_enabled is the only
 * optional argument, and it falls back to true.
 */
package app.resource.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.resources.ResourceDomainModel;

import java.io.Serializable;

public final class ResourceDetailsWebViewFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public final ResourceDomainModel resource;
    public final boolean navigateUpEnabled;

    public ResourceDetailsWebViewFragmentArgs(ComponentDomainModel componentDomainModel, ResourceDomainModel resourceDomainModel, boolean navigateUpEnabled) {
        this.component = componentDomainModel;
        this.resource = resourceDomainModel;
        this.navigateUpEnabled = navigateUpEnabled;
    }

    /**
     * Throws IllegalArgumentException when either model is absent or stored as null, and
     * UnsupportedOperationException if a model class is neither Parcelable nor Serializable. A
     * value of another type stored under a key fails the cast with ClassCastException.
     */
    public static final ResourceDetailsWebViewFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", ResourceDetailsWebViewFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // The check runs on the class, not on the stored value, so it gives the same answer on
        // every call.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // A missing key gives true, and a key present with false gives false.
        boolean z10 = bundle.containsKey("navigate_up_enabled") ? bundle.getBoolean("navigate_up_enabled") : true;
        if (!bundle.containsKey("resource")) {
            throw new IllegalArgumentException("Required argument \"resource\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(ResourceDomainModel.class) && !Serializable.class.isAssignableFrom(ResourceDomainModel.class)) {
            throw new UnsupportedOperationException(ResourceDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ResourceDomainModel resourceDomainModel = (ResourceDomainModel) bundle.get("resource");
        if (resourceDomainModel == null) {
            throw new IllegalArgumentException("Argument \"resource\" is marked as non-null but was passed a null value.");
        }
        return new ResourceDetailsWebViewFragmentArgs(componentDomainModel, resourceDomainModel, z10);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceDetailsWebViewFragmentArgs)) {
            return false;
        }
        ResourceDetailsWebViewFragmentArgs resourceDetailsWebViewFragmentArgs = (ResourceDetailsWebViewFragmentArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        return Intrinsics.areEqual(this.component, resourceDetailsWebViewFragmentArgs.component) && Intrinsics.areEqual(this.resource, resourceDetailsWebViewFragmentArgs.resource) && this.navigateUpEnabled == resourceDetailsWebViewFragmentArgs.navigateUpEnabled;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with the multiplier 31, with component scaled inside before resource
        // is added. For example, component hash 1, resource hash 2 and navigateUpEnabled true give
        // (2 + 31) * 31 + 1 = 1024. Both models are dereferenced, so a null passed through the
        // constructor throws NullPointerException here.
        return ((this.resource.hashCode() + (this.component.hashCode() * 31)) * 31) + (this.navigateUpEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ResourceDetailsWebViewFragmentArgs(component=");
        sb2.append(this.component);
        sb2.append(", resource=");
        sb2.append(this.resource);
        sb2.append(", navigateUpEnabled=");
        // NavigationHelpers.appendBooleanChar appends the flag together with the closing
        // parenthesis.
        return NavigationHelpers.appendBooleanChar(sb2, this.navigateUpEnabled, ')');
    }
}
