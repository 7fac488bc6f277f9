/*
 * Holds the partners screen's navigation arguments, a required ComponentDomainModel and an
 * optional deep link, and rebuilds them from a Bundle. fromBundle checks in order that the
 * component key is present, that the model class is Parcelable or Serializable, and that the
 * stored value is non-null. It throws on the first failure, and deep_link becomes null when
 * absent.
 */
package partners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.CommonUtils;

public final class PartnersFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public PartnersFragmentArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    public static final PartnersFragmentArgs fromBundle(Bundle bundle) {
        // The key check for component goes through NavigationHelpers with this class, while
        // deep_link uses plain containsKey.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", PartnersFragmentArgs.class, "component")) {
            if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                // A value of a different type stored under component makes this cast throw
                // ClassCastException.
                ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
                if (componentDomainModel != null) {
                    return new PartnersFragmentArgs(componentDomainModel, bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null);
                }
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartnersFragmentArgs)) {
            return false;
        }
        PartnersFragmentArgs partnersFragmentArgs = (PartnersFragmentArgs) other;
        // The deep links are compared only once the components match; both comparisons treat two
        // nulls as equal.
        if (Intrinsics.areEqual(this.component, partnersFragmentArgs.component)) {
            return Intrinsics.areEqual(this.deepLink, partnersFragmentArgs.deepLink);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.component.hashCode() * 31;
        String str = this.deepLink;
        // Example: a component hash of 4 and a null deep link give 4*31 + 0 = 124.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PartnersFragmentArgs(component=");
        sb.append(this.component);
        sb.append(", deepLink=");
        // CommonUtils.appendWithSeparator adds the deep link and the closing parenthesis and
        // returns the string.
        return CommonUtils.appendWithSeparator(sb, this.deepLink, ')');
    }
}
