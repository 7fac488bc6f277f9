/*
 * Navigation arguments for the taxi order screen: a required non-null component and an optional
 * deep link string. fromBundle validates the component first, then reads deep_link only if that
 * key is present. equals, hashCode and toString cover both fields.
 */
package app.taxi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class TaxiOrderFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public TaxiOrderFragmentArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    public static final TaxiOrderFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TaxiOrderFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else {
            ComponentDomainModel component;
            // The type test depends only on ComponentDomainModel, so the
            // UnsupportedOperationException branch applies to every bundle or to none.
            if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                component = (ComponentDomainModel)bundle.get("component");
                if (component == null) {
                    throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // deep_link has no required check: an absent key yields null, and a present key yields
            // getString's value, which can also be null.
            String deepLink = bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null;
            return new TaxiOrderFragmentArgs(component, deepLink);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof TaxiOrderFragmentArgs)) {
                return false;
            } else if (!Intrinsics.areEqual(this.component, ((TaxiOrderFragmentArgs)other).component)) {
                return false;
            } else {
                // Null-safe comparison, so two args with null deep links are equal when their
                // components are equal.
                return Intrinsics.areEqual(this.deepLink, ((TaxiOrderFragmentArgs)other).deepLink);
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null deepLink contributes 0, so a component hash of 5 with no deep link gives 5*31+0 =
        // 155.
        int result = this.component.hashCode();
        String deepLinkValue = this.deepLink;
        return result * 31 + (deepLinkValue == null ? 0 : deepLinkValue.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TaxiOrderFragmentArgs(component=").append(this.component).append(", deepLink=");
        // The closing parenthesis is passed to CommonUtils.appendWithSeparator along with
        // deepLink, which may be null.
        return CommonUtils.appendWithSeparator(builder, this.deepLink, ')');
    }
}
