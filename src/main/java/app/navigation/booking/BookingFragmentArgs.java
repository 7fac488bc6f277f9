/*
 * Holds the navigation arguments for the booking screens: a required ComponentDomainModel and an
 * optional deep-link string. fromBundle builds it from a Bundle, and instances compare by value.
 */
package app.navigation.booking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class BookingFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public BookingFragmentArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    /**
     * Fails with IllegalArgumentException when the component key is absent or maps to null;
     * deep_link is optional and becomes null when its key is missing.
     */
    public static final BookingFragmentArgs fromBundle(Bundle bundle) {
        ComponentDomainModel componentDomainModel;
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", BookingFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // The Parcelable-or-Serializable check guards the untyped bundle.get read; if the model
        // were neither, argument parsing would stop with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            componentDomainModel = (ComponentDomainModel) bundle.get("component");
            if (componentDomainModel == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // containsKey is checked first so an absent deep_link yields null; a key that is present
        // with a null value also yields null.
        return new BookingFragmentArgs(componentDomainModel, bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingFragmentArgs)) {
            return false;
        }
        BookingFragmentArgs bookingFragmentArgs = (BookingFragmentArgs) obj;
        // Both fields must match, and Intrinsics.areEqual treats two null deep links as equal.
        if (!Intrinsics.areEqual(this.component, bookingFragmentArgs.component)) {
            return false;
        }
        String ownDeepLink = this.deepLink;
        return Intrinsics.areEqual(ownDeepLink, bookingFragmentArgs.deepLink);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination in which a null deep link counts as 0; for example, a
        // component hash of 2 and no deep link gives 62.
        int hashCode = this.component.hashCode() * 31;
        String link = this.deepLink;
        return hashCode + (link == null ? 0 : link.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BookingFragmentArgs(component=");
        builder.append(this.component);
        builder.append(", deepLink=");
        return CommonUtils.appendWithSeparator(builder, this.deepLink, ')');
    }
}
