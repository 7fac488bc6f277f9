/*
 * Carries the navigation arguments for the help desk screen: a required ComponentDomainModel and
 * an optional deep link string. fromBundle checks a Bundle and builds the value from it. equals,
 * hashCode and toString compare and print both fields.
 */
package app.helpdesk;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HelpDeskFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public HelpDeskFragmentArgs(ComponentDomainModel componentDomainModel, String str) {
        this.component = componentDomainModel;
        this.deepLink = str;
    }

    public static final HelpDeskFragmentArgs fromBundle(Bundle bundle) {
        // A missing component key is rejected before any read. The null check below therefore only
        // catches a key that is present with a null value.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", HelpDeskFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // The component type must be Parcelable or Serializable to be read back from a Bundle.
        // Otherwise UnsupportedOperationException is thrown.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // deep_link is optional: an absent key yields null rather than an error.
        String string = bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null;
        return new HelpDeskFragmentArgs(componentDomainModel, string);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpDeskFragmentArgs)) {
            return false;
        }
        HelpDeskFragmentArgs helpDeskFragmentArgs = (HelpDeskFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.component, helpDeskFragmentArgs.component) || !Intrinsics.areEqual(this.deepLink, helpDeskFragmentArgs.deepLink)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes the component hash times 31 plus the link hash, with a null link adding 0. For
        // example, a component hash of 2 and no link gives 62.
        int iHashCode = this.component.hashCode() * 31;
        String str = this.deepLink;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("HelpDeskFragmentArgs(component=");
        sb2.append(this.component);
        sb2.append(", deepLink=");
        return CommonUtils.appendWithSeparator(sb2, this.deepLink, ')');
    }
}
