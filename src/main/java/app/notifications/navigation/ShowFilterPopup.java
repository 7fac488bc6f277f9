/*
 * Notification action that carries a required raw list of filters. Equality and hashing delegate
 * to the list itself, so they follow its contents.
 */
package app.notifications.navigation;

import androidx.annotation.NonNull;

import java.util.List;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ShowFilterPopup extends NotificationAction {

    /**
     * Raw List with no element type, stored exactly as passed in. Later changes to that list
     * therefore change what equals and hashCode return.
     */
    @NonNull
    public final List notificationFilters;

    public ShowFilterPopup(@NonNull List notificationFilters) {
        // Null is rejected at construction, so hashCode can call the list without a null check.
        Intrinsics.checkNotNullParameter(notificationFilters, "notificationFilters");
        this.notificationFilters = notificationFilters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowFilterPopup)) return false;

        ShowFilterPopup otherValue = (ShowFilterPopup) other;

        // Delegates to List.equals, so two actions holding equal elements in the same order are
        // equal.
        return Intrinsics.areEqual(this.notificationFilters, otherValue.notificationFilters);
    }

    @Override
    public final int hashCode() {
        return this.notificationFilters.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("ShowFilterPopup(notificationFilters="), this.notificationFilters, ')');
    }

}
