/*
 * Carries one notification as navigation arguments for a fragment and rebuilds them from a Bundle.
 * fromBundle checks three things in turn before building the object: the key's presence, whether
 * the model type can be stored in a bundle, and whether the stored value is non-null. Each failure
 * ends in an exception rather than a default.
 */
package app.notifications;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.notifications.NotificationDomainModel;

import java.io.Serializable;

public final class NotificationDetailsFragmentArgs implements NavArgs {
    public final NotificationDomainModel notification;

    /**
     * Takes the model without a null check, but hashCode dereferences it, so it must be non-null.
     */
    public NotificationDetailsFragmentArgs(NotificationDomainModel notificationDomainModel) {
        this.notification = notificationDomainModel;
    }

    public static final NotificationDetailsFragmentArgs fromBundle(Bundle bundle) {
        NotificationDomainModel notificationDomainModel;
        // With no default declared, an absent key is an error rather than a fallback.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", NotificationDetailsFragmentArgs.class, "notification")) {
            throw new IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue");
        }
        // This checks the model's class, not the stored value: if the type implements neither
        // interface, every call fails here.
        if (!Parcelable.class.isAssignableFrom(NotificationDomainModel.class) && !Serializable.class.isAssignableFrom(NotificationDomainModel.class)) {
            throw new UnsupportedOperationException(NotificationDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A value of a different type would fail this cast with a ClassCastException.
        notificationDomainModel = (NotificationDomainModel) bundle.get("notification");
        if (notificationDomainModel != null) {
            return new NotificationDetailsFragmentArgs(notificationDomainModel);
        }
        throw new IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationDetailsFragmentArgs)) {
            return false;
        }
        NotificationDetailsFragmentArgs notificationDetailsFragmentArgs = (NotificationDetailsFragmentArgs) other;
        if (!Intrinsics.areEqual(this.notification, notificationDetailsFragmentArgs.notification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.notification.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationDetailsFragmentArgs(notification=" + this.notification + ")";
    }
}
