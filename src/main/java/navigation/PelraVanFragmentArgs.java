/*
 * Holds the navigation arguments for the PelraVan screen: a required component and an optional
 * deep link string. fromBundle rebuilds them from a Bundle and rejects a missing or null
 * component, while equals, hashCode and toString give value semantics over both fields.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.model.ComponentDomainModel;

import app.navigation.NavigationHelpers;

import java.io.Serializable;

import app.ui.util.CommonUtils;

public final class PelraVanFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public final String deepLink;

    public PelraVanFragmentArgs(ComponentDomainModel componentDomainModel, String str) {
        this.component = componentDomainModel;
        this.deepLink = str;
    }

    public static final PelraVanFragmentArgs fromBundle(Bundle bundle) {
        // The key check runs first, so a missing component fails with IllegalArgumentException
        // before any type or value check.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", PelraVanFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // Checks the declared class, not the stored value, so for a given build it either always
        // passes or always throws.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // A missing deep_link key yields null, and a present key whose value is null or not a
        // string also yields null from getString.
        if (bundle.containsKey("deep_link")) {
            return new PelraVanFragmentArgs(componentDomainModel, bundle.getString("deep_link"));
        }
        return new PelraVanFragmentArgs(componentDomainModel, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PelraVanFragmentArgs)) {
            return false;
        }
        PelraVanFragmentArgs pelraVanFragmentArgs = (PelraVanFragmentArgs) obj;
        return Intrinsics.areEqual(this.component, pelraVanFragmentArgs.component) && Intrinsics.areEqual(this.deepLink, pelraVanFragmentArgs.deepLink);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.component.hashCode() * 31;
        String str = this.deepLink;
        // A null deep link contributes 0; for example, component hash 2 and no deep link give 62.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PelraVanFragmentArgs(component=");
        sb2.append(this.component);
        sb2.append(", deepLink=");
        // The helper receives the prefix built so far, the deep link and the closing parenthesis
        // character.
        return CommonUtils.appendWithSeparator(sb2, this.deepLink, ')');
    }
}
