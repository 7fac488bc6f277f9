/*
 * Typed navigation arguments for the form result dialog: a component, event colours and a form,
 * all required and non-null. fromBundle reads them from a Bundle and throws on the first one that
 * is missing, of an unsupported type or null. equals, hashCode and toString compare, hash and
 * print all three fields, so two instances with equal fields count as equal.
 */
package app.formresult;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.forms.model.FormDomainModel;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class FormResultDialogFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;
    public final EventColorsDomainModel eventColors;
    public final FormDomainModel form;

    public FormResultDialogFragmentArgs(ComponentDomainModel component, EventColorsDomainModel eventColors, FormDomainModel form) {
        this.component = component;
        this.eventColors = eventColors;
        this.form = form;
    }

    /**
     * Checks run strictly in the order component, event_colors, form, and each key is checked for
     * presence, type and null before the next key is read. For example, a bundle holding component
     * and form but no event_colors throws IllegalArgumentException naming event_colors, and form
     * is never inspected.
     */
    public static final FormResultDialogFragmentArgs fromBundle(Bundle bundle) {
        ComponentDomainModel component;
        // Only this first key goes through NavigationHelpers.containsKeyWithClassLoader, which is
        // given this class; the later keys use plain containsKey.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", FormResultDialogFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(ComponentDomainModel.class) && !Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            component = (ComponentDomainModel) bundle.get("component");
            // A key that is present but mapped to null is rejected separately from a missing key,
            // with its own message.
            if (component == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("event_colors")) {
                throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) || Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                EventColorsDomainModel eventColors = (EventColorsDomainModel) bundle.get("event_colors");
                if (eventColors == null) {
                    throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("form")) {
                    throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(FormDomainModel.class) || Serializable.class.isAssignableFrom(FormDomainModel.class)) {
                    FormDomainModel form = (FormDomainModel) bundle.get("form");
                    if (form == null) {
                        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
                    } else {
                        return new FormResultDialogFragmentArgs(component, eventColors, form);
                    }
                } else {
                    throw new UnsupportedOperationException(FormDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new UnsupportedOperationException(EventColorsDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Intrinsics.areEqual makes each field comparison null-safe and defers to the field's own
        // equals.
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormResultDialogFragmentArgs)) {
            return false;
        } else if (!Intrinsics.areEqual(this.component, ((FormResultDialogFragmentArgs) other).component)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.eventColors, ((FormResultDialogFragmentArgs) other).eventColors) && Intrinsics.areEqual(this.form, ((FormResultDialogFragmentArgs) other).form);
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes in field order with multiplier 31 and calls hashCode directly,
        // so it relies on all fields being non-null as fromBundle ensures. With hashes 1, 2 and 3
        // the result is (1*31+2)*31+3 = 1026.
        int result = this.component.hashCode();
        result = result * 31 + this.eventColors.hashCode();
        return result * 31 + this.form.hashCode();
    }

    @Override
    public final String toString() {
        return "FormResultDialogFragmentArgs(component=" + this.component + ", eventColors=" + this.eventColors + ", form=" + this.form + ")";
    }
}
