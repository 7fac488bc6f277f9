/*
 * Navigation arguments for the new lead screen, built from a Bundle by fromBundle and compared by
 * value. component is required and non-null, while user, lead and the event user body are optional
 * and default to null. For each key, fromBundle checks that the key is present, then checks that
 * the model class is Parcelable or Serializable, then casts the stored value. equals, hashCode and
 * toString cover all four fields.
 */
package app.lead;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.domain.user.body.GetEventUserDomainBody;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NewLeadFragmentArgs implements NavArgs {

    /**
     * Must be non-null: fromBundle rejects a missing or null value, and hashCode calls it without
     * a null check.
     */
    public final ComponentDomainModel component;

    public final UserDomainModel user;

    /**
     * toString labels this field lead, matching its bundle key rather than the field name.
     */
    public final TormeTorDomainModel tormeTor;

    /**
     * Read from the domain_body key; null when that key is absent.
     */
    public final GetEventUserDomainBody domainBody;

    /**
     * Takes the fields in the order component, user, lead, body; nothing is validated here, only
     * in fromBundle.
     */
    public NewLeadFragmentArgs(ComponentDomainModel componentDomainModel, UserDomainModel userDomainModel, TormeTorDomainModel tormeTorDomainModel, GetEventUserDomainBody getEventUserDomainBody) {
        this.component = componentDomainModel;
        this.user = userDomainModel;
        this.tormeTor = tormeTorDomainModel;
        this.domainBody = getEventUserDomainBody;
    }

    /**
     * Throws IllegalArgumentException when component is missing or null. Throws
     * UnsupportedOperationException when a model class is neither Parcelable nor Serializable.
     * Absent optional keys yield null, and a present optional key holding null also yields null
     * without error.
     */
    public static final NewLeadFragmentArgs fromBundle(Bundle bundle) {
        UserDomainModel userDomainModel;
        TormeTorDomainModel tormeTorDomainModel;
        // This presence check goes through NavigationHelpers, while the optional keys below use
        // bundle.containsKey directly.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", NewLeadFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // The test depends only on the declared model class, not the stored value, so for a given
        // build it either always passes or never passes.
        if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns the raw stored object, so a value of another type fails this cast
        // with ClassCastException.
        ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
        if (componentDomainModel == null) {
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        if (bundle.containsKey("user")) {
            if (Parcelable.class.isAssignableFrom(UserDomainModel.class) || Serializable.class.isAssignableFrom(UserDomainModel.class)) {
                userDomainModel = (UserDomainModel) bundle.get("user");
            } else {
                throw new UnsupportedOperationException(UserDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            userDomainModel = null;
        }
        // The lead scan is stored under "lead", not "tormeTor"; the bundle key and the field name
        // differ.
        if (bundle.containsKey("lead")) {
            if (Parcelable.class.isAssignableFrom(TormeTorDomainModel.class) || Serializable.class.isAssignableFrom(TormeTorDomainModel.class)) {
                tormeTorDomainModel = (TormeTorDomainModel) bundle.get("lead");
            } else {
                throw new UnsupportedOperationException(TormeTorDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            tormeTorDomainModel = null;
        }
        // Initialised here instead of in an else branch as user and lead are, with the same null
        // default.
        GetEventUserDomainBody getEventUserDomainBody = null;
        if (bundle.containsKey("domain_body")) {
            if (Parcelable.class.isAssignableFrom(GetEventUserDomainBody.class) || Serializable.class.isAssignableFrom(GetEventUserDomainBody.class)) {
                getEventUserDomainBody = (GetEventUserDomainBody) bundle.get("domain_body");
            } else {
                throw new UnsupportedOperationException(GetEventUserDomainBody.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return new NewLeadFragmentArgs(componentDomainModel, userDomainModel, tormeTorDomainModel, getEventUserDomainBody);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewLeadFragmentArgs)) {
            return false;
        }
        NewLeadFragmentArgs newLeadFragmentArgs = (NewLeadFragmentArgs) obj;
        // Intrinsics.areEqual is null-safe; the three optional fields below repeat the same
        // null-aware comparison inline.
        if (!Intrinsics.areEqual(this.component, newLeadFragmentArgs.component)) {
            return false;
        }
        UserDomainModel userDomainModel = this.user;
        if (userDomainModel == null ? newLeadFragmentArgs.user != null : !userDomainModel.equals(newLeadFragmentArgs.user)) {
            return false;
        }
        TormeTorDomainModel tormeTorDomainModel = this.tormeTor;
        if (tormeTorDomainModel == null ? newLeadFragmentArgs.tormeTor != null : !tormeTorDomainModel.equals(newLeadFragmentArgs.tormeTor)) {
            return false;
        }
        GetEventUserDomainBody getEventUserDomainBody = this.domainBody;
        GetEventUserDomainBody getEventUserDomainBody2 = newLeadFragmentArgs.domainBody;
        return getEventUserDomainBody == null ? getEventUserDomainBody2 == null : getEventUserDomainBody.equals(getEventUserDomainBody2);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over component, user, lead and body, with 0 for null.
        // Example: with hashes 1, null, 2, null the result is ((1*31+0)*31+2)*31+0 = 29853.
        int hashCode = this.component.hashCode() * 31;
        UserDomainModel userDomainModel = this.user;
        int hashCode2 = (hashCode + (userDomainModel != null ? userDomainModel.hashCode() : 0)) * 31;
        TormeTorDomainModel tormeTorDomainModel = this.tormeTor;
        int hashCode3 = (hashCode2 + (tormeTorDomainModel != null ? tormeTorDomainModel.hashCode() : 0)) * 31;
        GetEventUserDomainBody getEventUserDomainBody = this.domainBody;
        return hashCode3 + (getEventUserDomainBody != null ? getEventUserDomainBody.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NewLeadFragmentArgs(component=" + this.component + ", user=" + this.user + ", lead=" + this.tormeTor + ", domainBody=" + this.domainBody + ")";
    }
}
