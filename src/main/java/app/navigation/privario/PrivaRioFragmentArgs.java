/*
 * Navigation arguments pairing a required component with an optional deep-link string, parsed from
 * a Bundle by fromBundle and compared by value. fromBundle fails fast on a missing or null
 * component, while an absent deep_link just leaves that field null.
 */
package app.navigation.privario;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;

import app.ui.util.CommonUtils;


import java.io.Serializable;

public final class PrivaRioFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public PrivaRioFragmentArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    public static final PrivaRioFragmentArgs fromBundle(Bundle bundle) {
        ComponentDomainModel componentDomainModel;
        String deepLink = null;
        // Without the "component" key the method throws IllegalArgumentException before it looks
        // at deep_link.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", PrivaRioFragmentArgs.class, "component")) {
            // This checks the model's type, not the value, so it gives the same answer on every
            // call; a type that is neither Parcelable nor Serializable ends in
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                componentDomainModel = (ComponentDomainModel) bundle.get("component");
                // A key present with a null value is refused, so every instance built by
                // fromBundle has a non-null component.
                if (componentDomainModel == null) {
                    throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
                }
            }
            else {
                throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // deep_link is optional: no key leaves null, and a present key stores whatever getString
        // returns, which may itself be null.
        if (bundle.containsKey("deep_link")) {
            deepLink = bundle.getString("deep_link");
        }
        return new PrivaRioFragmentArgs(componentDomainModel, deepLink);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivaRioFragmentArgs)) {
            return false;
        }
        if (!CommonUtils.areEqual(this.component, ((PrivaRioFragmentArgs)other).component)) {
            return false;
        }
        return CommonUtils.areEqual(this.deepLink, ((PrivaRioFragmentArgs)other).deepLink);
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.component.hashCode();
        final String deepLink = this.deepLink;
        int hashCode2 = 0;
        if (deepLink == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = deepLink.hashCode();
        }
        // Combines as component hash * 31 + deep-link hash, with a null deep link counting 0;
        // component must be non-null or component.hashCode() throws.
        return hashCode * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PrivaRioFragmentArgs(component=");
        sb.append(this.component);
        sb.append(", deepLink=");
        return NavigationHelpers.appendObjectChar(sb, this.deepLink, ')');
    }
}
