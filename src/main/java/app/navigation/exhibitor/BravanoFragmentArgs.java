/*
 * Builds the bravano screen's arguments from a navigation Bundle and gives them value semantics.
 * fromBundle checks in a fixed order: first that the component key exists, then that the component
 * class is Parcelable or Serializable, then that the value is non-null. Only after those checks
 * does it read the two optional keys. equals, hashCode and toString all cover the same three
 * fields.
 */
package app.navigation.exhibitor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments for the bravano screen; component is required, and the deep link and pop
 * flag are optional.
 */
public final class BravanoFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;
    public final String deepLink;
    public final boolean popWithDeeplink;

    public BravanoFragmentArgs(ComponentDomainModel componentDomainModel, boolean popWithDeeplink, String deepLink) {
        this.component = componentDomainModel;
        this.deepLink = deepLink;
        this.popWithDeeplink = popWithDeeplink;
    }

    public static final BravanoFragmentArgs fromBundle(Bundle bundle) {
        String string;
        boolean popWithDeeplink;
        // A false result from the helper ends the call here, before any value is read from the
        // bundle.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", BravanoFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            if (componentDomainModel != null) {
                // An absent deep_link key gives null, and a present key holding null also gives
                // null through getString.
                if (bundle.containsKey("deep_link")) {
                    string = bundle.getString("deep_link");
                } else {
                    string = null;
                }
                // pop_with_deeplink falls back to false when the key is absent.
                if (bundle.containsKey("pop_with_deeplink")) {
                    popWithDeeplink = bundle.getBoolean("pop_with_deeplink");
                } else {
                    popWithDeeplink = false;
                }
                return new BravanoFragmentArgs(componentDomainModel, popWithDeeplink, string);
            }
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameFields;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BravanoFragmentArgs)) {
            return false;
        }
        BravanoFragmentArgs bravanoFragmentArgs = (BravanoFragmentArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances without a deep link can
        // still match.
        if (!Intrinsics.areEqual(this.component, bravanoFragmentArgs.component) || !Intrinsics.areEqual(this.deepLink, bravanoFragmentArgs.deepLink)) {
            sameFields = false;
        } else {
            sameFields = true;
        }
        if (sameFields && this.popWithDeeplink == bravanoFragmentArgs.popWithDeeplink) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int deepLinkHash;
        // The hash is (component * 31 + deepLink) * 31 + flag, using 0 for a null deep link and 1
        // or 0 for the flag. For a component hash of 2, no deep link and a true flag, that is (62
        // + 0) * 31 + 1 = 1923. component is dereferenced, so it must be non-null; fromBundle
        // guarantees that, but the constructor does not check it.
        int hashCode = this.component.hashCode() * 31;
        int popHash = 0;
        String str = this.deepLink;
        if (str != null) {
            deepLinkHash = str.hashCode();
        } else {
            deepLinkHash = 0;
        }
        int result = (hashCode + deepLinkHash) * 31;
        boolean pop = this.popWithDeeplink;
        if (pop) {
            popHash = 1;
        }
        return result + popHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BravanoFragmentArgs(component=");
        builder.append(this.component);
        builder.append(", deepLink=");
        builder.append(this.deepLink);
        builder.append(", popWithDeeplink=");
        // The flag and the closing ')' go through the helper, whose return value is the finished
        // string.
        return NavigationHelpers.appendBooleanChar(builder, this.popWithDeeplink, ')');
    }
}
