/*
 * Navigation arguments for the gamification screen: a required component and an optional deep-link
 * string. fromBundle sets the bundle's class loader, then requires a non-null "component" and
 * reads "deep_link" only if present. equals, hashCode and toString cover both fields, with a null
 * deepLink treated as a value of its own.
 */
package app.navigation.gamification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.ui.util.CommonUtils;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GamificationFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;
    /**
     * Null when the bundle has no "deep_link" key, when the key holds null, or when it holds a
     * value that is not a String.
     */
    public final String deepLink;

    public GamificationFragmentArgs(ComponentDomainModel componentDomainModel, String str) {
        this.component = componentDomainModel;
        this.deepLink = str;
    }

    public static final GamificationFragmentArgs fromBundle(Bundle bundle) {
        ComponentDomainModel componentDomainModel;
        String deepLink;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be set before reading "component" so the app's own Parcelable or
        // Serializable class can be unmarshalled.
        bundle.setClassLoader(GamificationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            componentDomainModel = (ComponentDomainModel) bundle.get("component");
            if (componentDomainModel == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A missing key and a present null both leave deepLink null, so the two cases cannot be
        // told apart afterwards.
        if (bundle.containsKey("deep_link")) {
            deepLink = bundle.getString("deep_link");
        } else {
            deepLink = null;
        }
        return new GamificationFragmentArgs(componentDomainModel, deepLink);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GamificationFragmentArgs)) {
            return false;
        }
        GamificationFragmentArgs gamificationFragmentArgs = (GamificationFragmentArgs) obj;
        ComponentDomainModel componentDomainModel = this.component;
        ComponentDomainModel componentDomainModel2 = gamificationFragmentArgs.component;
        // Both fields use null-safe areEqual, so two instances with equal components and both deep
        // links null are equal.
        if (!Intrinsics.areEqual(componentDomainModel, componentDomainModel2) || !Intrinsics.areEqual(this.deepLink, gamificationFragmentArgs.deepLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With a component hash of 10, a null deepLink gives 10 * 31 + 0 = 310, and deepLink "a"
        // (hash 97) gives 407.
        int hashCode = this.component.hashCode() * 31;
        String str = this.deepLink;
        int deepLinkHash = 0;
        if (str != null) {
            deepLinkHash = str.hashCode();
        }
        return hashCode + deepLinkHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GamificationFragmentArgs(component=");
        builder.append(this.component);
        builder.append(", deepLink=");
        return CommonUtils.appendWithSeparator(builder, this.deepLink, ')');
    }
}
