/*
 * Holds the two navigation arguments of the form response screen, a component and a form id, and
 * rebuilds them from a Bundle. fromBundle checks the keys in a fixed order and throws at the first
 * missing or null one, so a returned object always has both fields read from the bundle. equals,
 * hashCode and toString all use the same two fields, so two args built from equal bundles compare
 * and hash equal.
 */
package app.forms2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;
import java.util.Objects;

public final class FormResponseFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final int formId;

    public FormResponseFragmentArgs(int formId, ComponentDomainModel componentDomainModel) {
        this.component = componentDomainModel;
        this.formId = formId;
    }

    /**
     * Reads "component" before "form_id"; a bundle missing both reports only the component error.
     */
    public static final FormResponseFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", FormResponseFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // Tests the class, not the bundle, so its outcome is the same for every call; it guards
        // the cast below.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class)
                && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The cast throws ClassCastException if "component" holds an object of another type.
        ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
        if (component == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        // containsKey is needed because getInt returns 0 for an absent key, which would pass
        // silently as form id 0.
        if (!bundle.containsKey("form_id")) {
            throw new IllegalArgumentException("Required argument \"form_id\" is missing and does not have an android:defaultValue");
        }
        int formId = bundle.getInt("form_id");
        return new FormResponseFragmentArgs(formId, component);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FormResponseFragmentArgs)) {
            return false;
        }
        FormResponseFragmentArgs formResponseFragmentArgs = (FormResponseFragmentArgs) obj;
        // The component is compared with Objects.equals and the id with ==, matching the fields
        // hashCode uses.
        if (Objects.equals(this.component, formResponseFragmentArgs.component) && this.formId == formResponseFragmentArgs.formId) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a component hash of 2 and formId 5 give 2 * 31 + 5 = 67.
        return (this.component.hashCode() * 31) + this.formId;
    }

    @Override
    public String toString() {
        return "FormResponseFragmentArgs(component=" + this.component + ", formId=" + this.formId + ')';
    }
}
