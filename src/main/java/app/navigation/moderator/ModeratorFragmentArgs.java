/*
 * Holds the arguments passed to a moderator screen through Jetpack Navigation: a required
 * component model and an optional deep-link string. fromBundle reads both from a Bundle and
 * rejects a missing or null component. equals, hashCode and toString compare and print instances
 * by those two values alone.
 */
package app.navigation.moderator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ModeratorFragmentArgs implements NavArgs {
    public final String deepLink;
    public final ComponentDomainModel component;

    public ModeratorFragmentArgs(ComponentDomainModel component, String str) {
        this.component = component;
        this.deepLink = str;
    }

    public static final ModeratorFragmentArgs fromBundle(Bundle bundle) {
        // A bundle without the "component" key fails here with IllegalArgumentException before
        // anything is read.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", ModeratorFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // Checks that the component type can be stored in a Bundle at all; if ComponentDomainModel
        // implements neither Parcelable nor Serializable, reading fails with
        // UnsupportedOperationException instead of a later cast error.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class)
                && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The value is read with the untyped Bundle.get and then cast, so a value of another type
        // under this key throws ClassCastException.
        ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
        if (component == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // deep_link is optional: both an absent key and a stored null give a null deep link.
        String deepLink = bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null;
        return new ModeratorFragmentArgs(component, deepLink);
    }

    public int hashCode() {
        // The result is component.hashCode() * 31 plus the deep link's hash, with a null link
        // counting as 0; for example, component hash 2 and a null link give 62.
        int iHashCode = this.component.hashCode() * 31;
        String str = this.deepLink;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("ModeratorFragmentArgs(component=");
        sb2.append(this.component);
        sb2.append(", deepLink=");
        // appendObjectChar receives the builder, the deep link and the closing ')' and returns the
        // finished string.
        return NavigationHelpers.appendObjectChar(sb2, this.deepLink, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModeratorFragmentArgs)) {
            return false;
        }
        ModeratorFragmentArgs moderatorFragmentArgs = (ModeratorFragmentArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null deep link matches only another
        // null one.
        return Intrinsics.areEqual(this.component, moderatorFragmentArgs.component) && Intrinsics.areEqual(this.deepLink, moderatorFragmentArgs.deepLink);
    }
}
