/*
 * Holds the taxi screen's navigation arguments: a required ComponentDomainModel and an optional
 * deep link string. fromBundle rebuilds them from a Bundle and fails fast on a missing or null
 * component, while equals, hashCode and toString cover both fields.
 */
package app.navigation.taxi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

public final class TaxiFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public final String deepLink;

    public TaxiFragmentArgs(ComponentDomainModel componentDomainModel, String str) {
        this.component = componentDomainModel;
        this.deepLink = str;
    }

    public static final TaxiFragmentArgs fromBundle(Bundle bundle) {
        // The component key must be present; a missing key throws before any value is read.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TaxiFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // Both type checks are on ComponentDomainModel's class rather than on the stored value, so
        // they give the same answer on every call; if neither holds, the method throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            // A key that is present but holds null is still an error, because component is
            // non-null.
            if (componentDomainModel != null) {
                // deep_link is checked with a plain containsKey, unlike component, and a missing
                // key gives null.
                return new TaxiFragmentArgs(componentDomainModel, bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null);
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
        if (!(obj instanceof TaxiFragmentArgs)) {
            return false;
        }
        TaxiFragmentArgs taxiFragmentArgs = (TaxiFragmentArgs) obj;
        ComponentDomainModel component = taxiFragmentArgs.component;
        if (!Intrinsics.areEqual(this.component, component)) {
            return false;
        }
        return Intrinsics.areEqual(this.deepLink, taxiFragmentArgs.deepLink);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a multiplier of 31: the component hash times 31, plus the deep
        // link's hash, or 0 for a null link. For hashes 2 and 5 the result is 67.
        int hash = this.component.hashCode() * 31;
        String str = this.deepLink;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TaxiFragmentArgs(component=");
        sb.append(this.component);
        sb.append(", deepLink=");
        return CommonUtils.appendWithSeparator(sb, this.deepLink, ')');
    }
}
