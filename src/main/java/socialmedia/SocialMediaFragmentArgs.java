/*
 * Navigation arguments for the social media screen: a required component model and an optional
 * deep link string. fromBundle reads them from a Bundle with validation, and the value methods
 * treat the pair as one value.
 */
package socialmedia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import app.ui.util.CommonUtils;

public final class SocialMediaFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final String deepLink;

    public SocialMediaFragmentArgs(ComponentDomainModel componentDomainModel, String deepLink) {
        this.component = componentDomainModel;
        this.deepLink = deepLink;
    }

    public static final SocialMediaFragmentArgs fromBundle(Bundle bundle) {
        if (!CommonUtils.bundleContainsKey(bundle, "bundle", SocialMediaFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            // A key that is present but holds null is rejected separately from a missing key.
            if (componentDomainModel == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("deep_link")) {
                return new SocialMediaFragmentArgs(componentDomainModel, null);
            } else {
                return new SocialMediaFragmentArgs(componentDomainModel, bundle.getString("deep_link"));
            }
        } else {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        String ownDeepLink;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialMediaFragmentArgs)) {
            return false;
        }
        SocialMediaFragmentArgs socialMediaFragmentArgs = (SocialMediaFragmentArgs) obj;
        ComponentDomainModel componentDomainModel = this.component;
        // Both fields compare null-safely, so two args with equal components and null deep links
        // are equal.
        if (componentDomainModel == null ? socialMediaFragmentArgs.component == null : componentDomainModel.equals(socialMediaFragmentArgs.component)) {
            return (ownDeepLink = this.deepLink) == null ? socialMediaFragmentArgs.deepLink == null : ownDeepLink.equals(socialMediaFragmentArgs.deepLink);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int deepLinkHash;
        int hashCode = this.component.hashCode();
        int componentHash = hashCode;
        String link = this.deepLink;
        if (link != null) {
            deepLinkHash = link.hashCode();
        } else {
            deepLinkHash = 0;
        }
        // Uses the usual 31-multiplier combination, and a null deep link contributes 0; for
        // example, component hash 2 with no link gives 62. The component is dereferenced directly,
        // so it must be non-null.
        return (componentHash * 31) + deepLinkHash;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("SocialMediaFragmentArgs(component=").append(this.component).append(", deepLink="), this.deepLink, ')');
    }
}
