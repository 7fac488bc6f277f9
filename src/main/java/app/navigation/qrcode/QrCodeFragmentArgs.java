/*
 * Navigation arguments for the QR code fragment: a required component model and an optional deep
 * link string. fromBundle reads them from a Bundle, and the result is compared as a value.
 * fromBundle checks that the key is present, then that the type is supported, then that the value
 * is non-null, and only then builds the object. A bad bundle therefore fails with an exception
 * instead of producing a partly filled instance.
 */
package app.navigation.qrcode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public QrCodeFragmentArgs(ComponentDomainModel component2, String str) {
        this.component = component2;
        this.deepLink = str;
    }

    /**
     * Throws IllegalArgumentException if the component key is missing or maps to null; deep_link
     * is optional and becomes null when absent.
     */
    public static final QrCodeFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", QrCodeFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // Checks at runtime that the component type can be stored in a Bundle, and throws
        // UnsupportedOperationException if it is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class)
                && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
        if (component == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // A present deep_link key that holds null also yields null, so the resulting args cannot
        // tell that case apart from an absent key.
        String deepLink = bundle.containsKey("deep_link") ? bundle.getString("deep_link") : null;
        return new QrCodeFragmentArgs(component, deepLink);
    }

    @Override
    public final int hashCode() {
        // The hash combines the component and then the deep link with multiplier 31, and a null
        // deep link adds 0; for example, component hash 2 with a null link gives 62.
        int i = this.component.hashCode() * 31;
        String str = this.deepLink;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder().append("QrCodeFragmentArgs(component=").append(this.component).append(", deepLink="), this.deepLink, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrCodeFragmentArgs)) {
            return false;
        }
        QrCodeFragmentArgs qrCodeFragmentArgs = (QrCodeFragmentArgs) obj;
        if (!Intrinsics.areEqual((Object) this.component, (Object) qrCodeFragmentArgs.component) || !Intrinsics.areEqual((Object) this.deepLink, (Object) qrCodeFragmentArgs.deepLink)) {
            return false;
        }
        return true;
    }
}
