/*
 * Holds the navigation arguments for the resources category screen: a required component and
 * category, a navigate-up flag and an optional deep link. fromBundle checks the bundle and builds
 * the object, throwing on any missing or null required value. equals, hashCode and toString cover
 * all four fields.
 */
package app.navigation.resources2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.ui.util.CommonUtils;
import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.resources.ResourceCategoryDomainModel;

import java.io.Serializable;
import java.util.Objects;

public final class ResourcesCategoryFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public final ResourceCategoryDomainModel category;

    public final boolean navigateUpEnabled;

    public final String deepLink;

    public ResourcesCategoryFragmentArgs(ComponentDomainModel componentDomainModel, ResourceCategoryDomainModel resourceCategoryDomainModel, boolean navigateUpEnabled, String deepLink) {
        this.component = componentDomainModel;
        this.category = resourceCategoryDomainModel;
        this.navigateUpEnabled = navigateUpEnabled;
        this.deepLink = deepLink;
    }

    /**
     * Checks run in a fixed order: for component, then for category, the key must be present, the
     * model class must be Parcelable or Serializable, and the value must be non-null.
     */
    public static final ResourcesCategoryFragmentArgs fromBundle(Bundle bundle) {
        // Only the component lookup goes through this helper, which is also given the args class;
        // the category check uses plain containsKey.
        boolean zBundleContainsKey = NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", ResourcesCategoryFragmentArgs.class, "component");
        if (!zBundleContainsKey) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // This test depends only on the class, not the value, so if it fails it fails on every
        // call, before anything is read from the bundle.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(ResourceCategoryDomainModel.class) && !Serializable.class.isAssignableFrom(ResourceCategoryDomainModel.class)) {
            throw new UnsupportedOperationException(ResourceCategoryDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ResourceCategoryDomainModel resourceCategoryDomainModel = (ResourceCategoryDomainModel) bundle.get("category");
        if (resourceCategoryDomainModel == null) {
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        // Optional keys take defaults: a bundle holding only component and category gives
        // navigateUpEnabled true and deepLink null, while an explicit false is kept.
        return new ResourcesCategoryFragmentArgs(componentDomainModel, resourceCategoryDomainModel, bundle.containsKey("navigate_up_enabled") ? bundle.getBoolean("navigate_up_enabled") : true, bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourcesCategoryFragmentArgs)) {
            return false;
        }
        ResourcesCategoryFragmentArgs resourcesCategoryFragmentArgs = (ResourcesCategoryFragmentArgs) other;
        // Objects.equals lets two null deep links compare equal.
        return Objects.equals(this.component, resourcesCategoryFragmentArgs.component) && Objects.equals(this.category, resourcesCategoryFragmentArgs.category) && this.navigateUpEnabled == resourcesCategoryFragmentArgs.navigateUpEnabled && Objects.equals(this.deepLink, resourcesCategoryFragmentArgs.deepLink);
    }

    @Override
    public final int hashCode() {
        // Dereferences component and category, so both must be non-null, as fromBundle ensures.
        // The hash is ((component*31 + category)*31 + flag)*31 + deepLink, where the flag counts
        // as 1 for true and 0 for false, and a null deep link adds 0.
        int iHashCode = (this.category.hashCode() + (this.component.hashCode() * 31)) * 31;
        boolean navigateUp = this.navigateUpEnabled;
        int navigateUpHash = navigateUp ? 1 : 0;
        if (navigateUpHash != 0) {
            navigateUpHash = 1;
        }
        int partialHash = (iHashCode + navigateUpHash) * 31;
        String str = this.deepLink;
        return partialHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResourcesCategoryFragmentArgs(component=");
        sb.append(this.component);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", navigateUpEnabled=");
        sb.append(this.navigateUpEnabled);
        sb.append(", deepLink=");
        // Passes the deep link and the closing ')' to the helper, which ends the string.
        return CommonUtils.appendWithSeparator(sb, this.deepLink, ')');
    }
}
