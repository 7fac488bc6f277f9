/*
 * Carries the treasure hunt screen's arguments. fromBundle reads them from a navigation Bundle and
 * rejects a missing or null component. The value methods let two argument sets compare and hash by
 * both fields.
 */
package app.treasurehunt.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

/**
 * Navigation arguments of the treasure hunt screen: a required non-null component and an optional
 * deep link that may be null.
 */
public final class TreasureHuntArgs implements NavArgs {

    public final ComponentDomainModel component;

    public final String deepLink;

    public TreasureHuntArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    public static final TreasureHuntArgs fromBundle(Bundle bundle) {
        // A missing "component" key fails here with IllegalArgumentException before anything is
        // read, so a Bundle holding only "deep_link" is rejected.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TreasureHuntArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // If the model type is neither Parcelable nor Serializable, the Bundle could not have held
        // it, so UnsupportedOperationException is thrown instead of reading.
        if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
            if (component != null) {
                // An absent "deep_link" key gives a null deep link rather than an error.
                return new TreasureHuntArgs(component, bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null);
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
        if (!(obj instanceof TreasureHuntArgs)) {
            return false;
        }
        TreasureHuntArgs other = (TreasureHuntArgs) obj;
        return Intrinsics.areEqual(this.component, other.component) && Intrinsics.areEqual(this.deepLink, other.deepLink);
    }

    @Override
    public final int hashCode() {
        // component is dereferenced without a null check, so hashing needs the non-null component
        // that fromBundle guarantees. For example, a component hash of 2 and a null deep link give
        // 2*31+0 = 62.
        int hash = this.component.hashCode() * 31;
        return hash + (this.deepLink == null ? 0 : this.deepLink.hashCode());
    }

    @Override
    public final String toString() {
        return "TreasureHuntArgs(component=" + this.component + ", deepLink=" + this.deepLink + ')';
    }
}
