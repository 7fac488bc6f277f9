/*
 * Holds the four navigation arguments of the meeting screen and rebuilds them from an Android
 * Bundle. fromBundle reads component, person, type and navigation_origin in that order. It
 * requires each one to be present, non-null and of a type a Bundle can carry, and stops at the
 * first argument that fails. equals, hashCode and toString cover all four fields in the same
 * order, giving the arguments value semantics.
 */
package syveno;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVanMeetingFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final PelraVanMeetingNavigationOrigin navigationOrigin;
    public final IPerson person;
    public final PelraVanMeetingFragmentType type;

    public PelraVanMeetingFragmentArgs(ComponentDomainModel componentDomainModel, IPerson iPerson, PelraVanMeetingFragmentType pelraVanMeetingFragmentType, PelraVanMeetingNavigationOrigin pelraVanMeetingNavigationOrigin) {
        this.component = componentDomainModel;
        this.person = iPerson;
        this.type = pelraVanMeetingFragmentType;
        this.navigationOrigin = pelraVanMeetingNavigationOrigin;
    }

    /**
     * A missing or null argument raises IllegalArgumentException naming its key; a field type that
     * is neither Parcelable nor Serializable raises UnsupportedOperationException before that
     * key's value is read.
     */
    public static final PelraVanMeetingFragmentArgs fromBundle(Bundle bundle) {
        // Only the first key is checked through NavigationHelpers.containsKeyWithClassLoader; the
        // later keys use plain containsKey.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", PelraVanMeetingFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            // bundle.get returns an Object that is cast directly, so a value of another type under
            // this key throws ClassCastException.
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            // A key that is present but mapped to null passes containsKey, which is why each value
            // is also null-checked after reading.
            if (componentDomainModel == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("person")) {
                throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(IPerson.class) || Serializable.class.isAssignableFrom(IPerson.class)) {
                IPerson iPerson = (IPerson) bundle.get("person");
                if (iPerson == null) {
                    throw new IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("type")) {
                    throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(PelraVanMeetingFragmentType.class) || Serializable.class.isAssignableFrom(PelraVanMeetingFragmentType.class)) {
                    PelraVanMeetingFragmentType pelraVanMeetingFragmentType = (PelraVanMeetingFragmentType) bundle.get("type");
                    if (pelraVanMeetingFragmentType == null) {
                        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
                    } else if (!bundle.containsKey("navigation_origin")) {
                        throw new IllegalArgumentException("Required argument \"navigation_origin\" is missing and does not have an android:defaultValue");
                    } else if (Parcelable.class.isAssignableFrom(PelraVanMeetingNavigationOrigin.class) || Serializable.class.isAssignableFrom(PelraVanMeetingNavigationOrigin.class)) {
                        PelraVanMeetingNavigationOrigin navigationOrigin = (PelraVanMeetingNavigationOrigin) bundle.get("navigation_origin");
                        if (navigationOrigin == null) {
                            throw new IllegalArgumentException("Argument \"navigation_origin\" is marked as non-null but was passed a null value.");
                        }
                        // Reached only when all four values are present and non-null, so every
                        // field of the result is non-null.
                        return new PelraVanMeetingFragmentArgs(componentDomainModel, iPerson, pelraVanMeetingFragmentType, navigationOrigin);
                    } else {
                        throw new UnsupportedOperationException(PelraVanMeetingNavigationOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    throw new UnsupportedOperationException(PelraVanMeetingFragmentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new UnsupportedOperationException(IPerson.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, comparing
     * component, person, type and navigation origin in turn.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PelraVanMeetingFragmentArgs)) {
            return false;
        }
        PelraVanMeetingFragmentArgs pelraVanMeetingFragmentArgs = (PelraVanMeetingFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.component, pelraVanMeetingFragmentArgs.component)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.person, pelraVanMeetingFragmentArgs.person)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, pelraVanMeetingFragmentArgs.type)) {
            return false;
        }
        if (Intrinsics.areEqual(this.navigationOrigin, pelraVanMeetingFragmentArgs.navigationOrigin)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the four hashes with the multiplier 31. Hashes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap around in int arithmetic. Every
        // field is dereferenced here, which matches the non-null values that fromBundle
        // guarantees.
        return this.navigationOrigin.hashCode() + ((this.type.hashCode() + ((this.person.hashCode() + (this.component.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order and relies on each field's own toString.
        return "PelraVanMeetingFragmentArgs(component=" + this.component + ", person=" + this.person + ", type=" + this.type + ", navigationOrigin=" + this.navigationOrigin + ')';
    }
}
