/*
 * Holds the admin panel's single required navigation argument, "component", and rebuilds it from a
 * Bundle. fromBundle sets the bundle's class loader before any lookup, then rejects a missing key
 * or a null value with IllegalArgumentException. Equality, hashing and the text form all depend on
 * the component alone.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.pelravan.dao.RoomQueryHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AdminPanelFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public AdminPanelFragmentArgs(ComponentDomainModel componentDomainModel) {
        this.component = componentDomainModel;
    }

    public static final AdminPanelFragmentArgs fromBundle(Bundle bundle) {
        ComponentDomainModel componentDomainModel;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the bundle unmarshal the app's own Parcelable or
        // Serializable classes on the get below.
        bundle.setClassLoader(AdminPanelFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            // Bundle.get is untyped, so the value is cast; a value of another type under
            // "component" fails with ClassCastException.
            componentDomainModel = (ComponentDomainModel) bundle.get("component");
            if (componentDomainModel == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return new AdminPanelFragmentArgs(componentDomainModel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdminPanelFragmentArgs)) {
            return false;
        }
        ComponentDomainModel componentDomainModel = this.component;
        ComponentDomainModel componentDomainModel2 = ((AdminPanelFragmentArgs) obj).component;
        // areEqual is null-safe on both sides and otherwise defers to the component's equals.
        return Intrinsics.areEqual(componentDomainModel, componentDomainModel2);
    }

    @Override
    public final int hashCode() {
        // Relies on component being non-null, which fromBundle guarantees; an instance built
        // directly with null would throw here.
        return this.component.hashCode();
    }

    @Override
    public final String toString() {
        return RoomQueryHelpers.appendComponent(new StringBuilder("AdminPanelFragmentArgs(component="), this.component, ')');
    }
}
