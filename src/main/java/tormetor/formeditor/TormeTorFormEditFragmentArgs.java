/*
 * Holds the form edit screen's navigation arguments: a required component and an optional lead
 * form. fromBundle reads both from a Bundle and checks them in order (key presence, then type
 * support, then null) before it builds the object. equals, hashCode and toString then treat two
 * instances as equal when both fields match.
 */
package tormetor.formeditor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.tormetor.model.TormeTorFormDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;

import runtime.Checks;

public final class TormeTorFormEditFragmentArgs implements NavArgs {

    /**
     * Non-null when built by fromBundle; the constructor itself does not check it.
     */
    public final ComponentDomainModel component;
    /**
     * Null when the bundle had no "lead_form" key.
     */
    public final TormeTorFormDomainModel leadForm;

    public TormeTorFormEditFragmentArgs(ComponentDomainModel componentDomainModel, TormeTorFormDomainModel tormeTorFormDomainModel) {
        this.component = componentDomainModel;
        this.leadForm = tormeTorFormDomainModel;
    }

    public static final TormeTorFormEditFragmentArgs fromBundle(Bundle bundle) {
        TormeTorFormDomainModel tormeTorFormDomainModel;
        // A missing "component" key fails first, with IllegalArgumentException, before any type or
        // value check runs.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TormeTorFormEditFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            // A "component" key that is present but maps to null is also rejected.
            if (componentDomainModel == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("lead_form")) {
                if (Parcelable.class.isAssignableFrom(TormeTorFormDomainModel.class) || Serializable.class.isAssignableFrom(TormeTorFormDomainModel.class)) {
                    tormeTorFormDomainModel = (TormeTorFormDomainModel) bundle.get("lead_form");
                } else {
                    throw new UnsupportedOperationException(TormeTorFormDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                tormeTorFormDomainModel = null;
            }
            return new TormeTorFormEditFragmentArgs(componentDomainModel, tormeTorFormDomainModel);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TormeTorFormEditFragmentArgs)) {
            return false;
        }
        TormeTorFormEditFragmentArgs tormeTorFormEditFragmentArgs = (TormeTorFormEditFragmentArgs) o;
        return Checks.areEqual(this.component, tormeTorFormEditFragmentArgs.component) && Checks.areEqual(this.leadForm, tormeTorFormEditFragmentArgs.leadForm);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × component hash + leadForm hash, with 0 used for a null leadForm. For a
        // component hash of 5 and no lead form, the result is 155. component.hashCode() is called
        // directly, so a non-null component is required.
        int hashCode = this.component.hashCode() * 31;
        TormeTorFormDomainModel tormeTorFormDomainModel = this.leadForm;
        return hashCode + (tormeTorFormDomainModel == null ? 0 : tormeTorFormDomainModel.hashCode());
    }

    @Override
    public final String toString() {
        return "TormeTorFormEditFragmentArgs(component=" + this.component + ", leadForm=" + this.leadForm + ')';
    }
}
