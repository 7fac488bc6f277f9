/*
 * Typed holder for the two navigation arguments of the partner details screen, a component model
 * and a partner id. fromBundle reads them from a Bundle, checking the component before it reads
 * the id. It throws instead of falling back to defaults when either argument is missing or the
 * component is null. equals and hashCode cover both fields, so two instances with the same
 * component and id compare equal.
 */
package app.fragments.partners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

public final class PartnerDetailsFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final int partnerId;

    /**
     * The constructor takes the id first and the component second, the reverse of the field order,
     * so callers must pass them in that order.
     */
    public PartnerDetailsFragmentArgs(int partnerId, ComponentDomainModel componentDomainModel) {
        this.component = componentDomainModel;
        this.partnerId = partnerId;
    }

    public static final PartnerDetailsFragmentArgs fromBundle(Bundle bundle) {
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", PartnerDetailsFragmentArgs.class, "component")) {
            if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
                if (componentDomainModel != null) {
                    // partner_id is looked for only once a non-null component has been found, so a
                    // bundle missing both arguments reports the component, not the id.
                    if (bundle.containsKey("partner_id")) {
                        // getInt is reached only after containsKey succeeds, so a missing id
                        // throws rather than reading a default 0.
                        return new PartnerDetailsFragmentArgs(bundle.getInt("partner_id"), componentDomainModel);
                    }
                    throw new IllegalArgumentException("Required argument \"partner_id\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerDetailsFragmentArgs)) {
            return false;
        }
        PartnerDetailsFragmentArgs partnerDetailsFragmentArgs = (PartnerDetailsFragmentArgs) obj;
        ComponentDomainModel componentDomainModel = this.component;
        ComponentDomainModel componentDomainModel2 = partnerDetailsFragmentArgs.component;
        if (componentDomainModel == null) {
            if (componentDomainModel2 != null) {
                return false;
            }
        } else if (!componentDomainModel.equals(componentDomainModel2)) {
            return false;
        }
        if (this.partnerId == partnerDetailsFragmentArgs.partnerId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The two hashes are combined with the usual factor of 31. For example, a component hash
        // of 2 and partnerId 5 give 2*31+5 = 67; int overflow wraps without error.
        return (this.component.hashCode() * 31) + this.partnerId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PartnerDetailsFragmentArgs(component=");
        sb.append(this.component);
        sb.append(", partnerId=");
        return NavigationHelpers.appendIntChar(sb, this.partnerId, ')');
    }
}
