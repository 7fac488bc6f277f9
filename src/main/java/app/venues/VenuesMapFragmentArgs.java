/*
 * Reads the navigation arguments for the venues map screen out of a Bundle. The component and the
 * category id are required and are checked first. The venue id, the navigate-up flag and the deep
 * link are optional, with defaults of -1, true and null. The result is an immutable value that is
 * compared and hashed field by field.
 */
package app.venues;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

public final class VenuesMapFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;
    public final int venuesCategoryId;
    public final int venueId;

    public final boolean navigateUpEnabled;
    public final String deepLink;

    public VenuesMapFragmentArgs(ComponentDomainModel componentDomainModel, int i10, int i11, boolean z10, String str) {
        this.component = componentDomainModel;
        this.venuesCategoryId = i10;
        this.venueId = i11;
        this.navigateUpEnabled = z10;
        this.deepLink = str;
    }

    /**
     * Throws IllegalArgumentException for a missing required key or a null component, and
     * UnsupportedOperationException if ComponentDomainModel is neither Parcelable nor
     * Serializable. It throws ClassCastException if the component key holds a value of another
     * type.
     */
    public static final VenuesMapFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", VenuesMapFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("venues_category_id")) {
            throw new IllegalArgumentException("Required argument \"venues_category_id\" is missing and does not have an android:defaultValue");
        }
        int i10 = bundle.getInt("venues_category_id");
        // A missing key gives -1; a present key gives its stored int.
        int i11 = bundle.containsKey("venue_id") ? bundle.getInt("venue_id") : -1;
        boolean z10 = bundle.containsKey("navigate_up_enabled") ? bundle.getBoolean("navigate_up_enabled") : true;
        // A missing key and a key stored with a null string both give null.
        String str = bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null;
        return new VenuesMapFragmentArgs(componentDomainModel, i10, i11, z10, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VenuesMapFragmentArgs)) {
            return false;
        }
        VenuesMapFragmentArgs venuesMapFragmentArgs = (VenuesMapFragmentArgs) obj;
        return Intrinsics.areEqual(this.component, venuesMapFragmentArgs.component) && this.venuesCategoryId == venuesMapFragmentArgs.venuesCategoryId && this.venueId == venuesMapFragmentArgs.venueId && this.navigateUpEnabled == venuesMapFragmentArgs.navigateUpEnabled && Intrinsics.areEqual(this.deepLink, venuesMapFragmentArgs.deepLink);
    }

    @Override
    public final int hashCode() {
        // For example, component hash 0, category 1, venueId -1, navigateUpEnabled true and no
        // deep link give ((((0 + 1) * 31 - 1) * 31 + 1) * 31) + 0 = 28861.
        int iHashCode = ((((((this.component.hashCode() * 31) + this.venuesCategoryId) * 31) + this.venueId) * 31) + (this.navigateUpEnabled ? 1 : 0)) * 31;
        String str = this.deepLink;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("VenuesMapFragmentArgs(component=");
        sb2.append(this.component);
        sb2.append(", venuesCategoryId=");
        sb2.append(this.venuesCategoryId);
        sb2.append(", venueId=");
        sb2.append(this.venueId);
        sb2.append(", navigateUpEnabled=");
        sb2.append(this.navigateUpEnabled);
        sb2.append(", deepLink=");
        // CommonUtils.appendWithSeparator appends the deep link, which may be null, together with
        // the closing parenthesis.
        return CommonUtils.appendWithSeparator(sb2, this.deepLink, ')');
    }
}
