/*
 * Holds the speakers screen's arguments: a required component and an optional deep link string.
 * fromBundle checks for the component key, then the ComponentDomainModel type, then a non-null
 * component, and throws on the first failure. Only after that does it read deep_link, and only if
 * that key is present. Equality and hashing compare both fields, and a null deep link hashes as 0.
 */
package app.speakers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakersFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public SpeakersFragmentArgs(ComponentDomainModel component2, String deepLink2) {
        this.component = component2;
        this.deepLink = deepLink2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpeakersFragmentArgs(component=").append(this.component).append(", deepLink=");
        return CommonUtils.appendWithSeparator(sb, this.deepLink, ')');
    }

    @Override
    public final int hashCode() {
        // component is hashed without a null check; instances built by fromBundle meet this
        // because it rejects a null component.
        int hashCode = this.component.hashCode();
        String str = this.deepLink;
        return (hashCode * 31) + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeakersFragmentArgs)) {
            return false;
        }
        SpeakersFragmentArgs speakersFragmentArgs = (SpeakersFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.component, speakersFragmentArgs.component)) {
            return false;
        }
        return Intrinsics.areEqual(this.deepLink, speakersFragmentArgs.deepLink);
    }

    public static final SpeakersFragmentArgs fromBundle(Bundle bundle) {
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", SpeakersFragmentArgs.class, "component")) {
            if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
                // Unlike the key check above, this rejects a key that is present but holds null.
                if (componentDomainModel == null) {
                    throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("deep_link")) {
                    return new SpeakersFragmentArgs(componentDomainModel, bundle.getString("deep_link"));
                } else {
                    return new SpeakersFragmentArgs(componentDomainModel, null);
                }
            } else {
                throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
    }
}
