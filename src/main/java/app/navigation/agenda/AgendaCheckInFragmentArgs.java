/*
 * Navigation arguments that hold one required ComponentDomainModel. Before building the args,
 * fromBundle rejects three cases, each with its own exception: a bundle without "component", a
 * model type that is neither Parcelable nor Serializable, and a null value. equals and hashCode
 * depend only on component.
 */
package app.navigation.agenda;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaCheckInFragmentArgs implements NavArgs {
    /**
     * The constructor accepts null, though fromBundle never passes it; hashCode would then throw
     * NullPointerException.
     */
    public final ComponentDomainModel component;

    public AgendaCheckInFragmentArgs(ComponentDomainModel component) {
        this.component = component;
    }

    public static final AgendaCheckInFragmentArgs fromBundle(Bundle bundle) {
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", AgendaCheckInFragmentArgs.class, "component")) {
            // A reflection check on the declared type, not on the stored value; it throws
            // UnsupportedOperationException before the bundle value is read.
            if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // bundle.get returns the raw object, so a value of another type fails this cast
                // with ClassCastException.
                ComponentDomainModel model = (ComponentDomainModel) bundle.get("component");
                if (model == null) {
                    throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
                } else {
                    return new AgendaCheckInFragmentArgs(model);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AgendaCheckInFragmentArgs)) {
            return false;
        } else {
            AgendaCheckInFragmentArgs other = (AgendaCheckInFragmentArgs) o;
            // Intrinsics.areEqual is null-safe, so the comparison also works when component is
            // null.
            return !Intrinsics.areEqual(this.component, other.component) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return this.component.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AgendaCheckInFragmentArgs(component=");
        builder.append(this.component);
        builder.append(')');
        return builder.toString();
    }
}
