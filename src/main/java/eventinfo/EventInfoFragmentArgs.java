/*
 * Carries the single required navigation argument of the event info screen, a
 * ComponentDomainModel, and rebuilds it from a Bundle. fromBundle checks in turn that the key is
 * present, that the model type can be held in a Bundle, and that the stored value is not null,
 * throwing for each failure before wrapping the value. Equality, hashing and the text form depend
 * only on that component.
 */
package eventinfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import app.pelravan.dao.RoomQueryHelpers;
import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class EventInfoFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;

    public EventInfoFragmentArgs(ComponentDomainModel component) {
        this.component = component;
    }

    public static final EventInfoFragmentArgs fromBundle(Bundle bundle) {
        Class<EventInfoFragmentArgs> cls = EventInfoFragmentArgs.class;
        String key = "bundle";
        // A missing key fails at once because the argument has no default value to fall back on.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, key, cls, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }

        Class<ComponentDomainModel> componentModel = ComponentDomainModel.class;
        // A type that is neither Parcelable nor Serializable could not have been stored in the
        // Bundle, so the read is refused rather than attempted.
        if (!Parcelable.class.isAssignableFrom(componentModel) && !Serializable.class.isAssignableFrom(componentModel)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }

        // The key can be present with a null value; that is rejected because the field is treated
        // as non-null.
        ComponentDomainModel component = (ComponentDomainModel) bundle.get("component");
        if (component == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        return new EventInfoFragmentArgs(component);
    }

    @Override
    public final boolean equals(Object obj) {
        final boolean result;
        if (this != obj) {
            if (obj instanceof EventInfoFragmentArgs) {
                if (Intrinsics.areEqual(component, ((EventInfoFragmentArgs) obj).component)) {
                    result = true;
                } else
                    result = false;
            } else {
                result = false;
            }
        } else
            result = true;

        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes only the component, matching equals, which compares only the component.
        return component.hashCode();
    }

    @Override
    public final String toString() {
        return RoomQueryHelpers.appendComponent(new StringBuilder("EventInfoFragmentArgs(component="), component, ')');
    }
}
