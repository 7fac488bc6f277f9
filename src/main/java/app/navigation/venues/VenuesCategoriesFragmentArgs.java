/*
 * Holds the navigation arguments for the venue categories screen: a required component and an
 * optional deep link. fromBundle checks the bundle and builds the object, and equals, hashCode and
 * toString compare both fields.
 */
package app.navigation.venues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.ui.util.CommonUtils;
import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;
import java.util.Objects;

public final class VenuesCategoriesFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public final String deepLink;

    public VenuesCategoriesFragmentArgs(ComponentDomainModel componentDomainModel, String deepLink) {
        this.component = componentDomainModel;
        this.deepLink = deepLink;
    }

    /**
     * Checks run in order: the key must be present, then ComponentDomainModel must be Parcelable
     * or Serializable, then the value must be non-null. A missing or null component throws
     * IllegalArgumentException.
     */
    public static final VenuesCategoriesFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", VenuesCategoriesFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // This class-level test gives the same result on every call.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // If the deep_link key is absent, deepLink is null.
        return new VenuesCategoriesFragmentArgs(componentDomainModel, bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VenuesCategoriesFragmentArgs)) {
            return false;
        }
        VenuesCategoriesFragmentArgs venuesCategoriesFragmentArgs = (VenuesCategoriesFragmentArgs) other;
        return Objects.equals(this.component, venuesCategoriesFragmentArgs.component) && Objects.equals(this.deepLink, venuesCategoriesFragmentArgs.deepLink);
    }

    @Override
    public final int hashCode() {
        // Computes component*31 + deepLink, where a null deep link adds 0. The component must be
        // non-null, as fromBundle ensures.
        int iHashCode = this.component.hashCode() * 31;
        String str = this.deepLink;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VenuesCategoriesFragmentArgs(component=");
        sb.append(this.component);
        sb.append(", deepLink=");
        // The helper appends the deep link and the closing ')'.
        return CommonUtils.appendWithSeparator(sb, this.deepLink, ')');
    }
}
