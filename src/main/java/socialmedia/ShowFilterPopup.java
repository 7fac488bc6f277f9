/*
 * Action asking the UI to show a filter popup with the given list of filters. Equality, hash and
 * text all come from that list, so two popups holding equal lists compare equal.
 */
package socialmedia;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.util.CommonUtils;

public final class ShowFilterPopup extends SocialMediaAction {
    public final List notificationFilters;

    public ShowFilterPopup(List notificationFilters) {
        this.notificationFilters = notificationFilters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFilterPopup)) {
            return false;
        }
        if (Intrinsics.areEqual(this.notificationFilters, ((ShowFilterPopup) obj).notificationFilters)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Relies on List.hashCode, which depends on element order and content; the list must be
        // non-null here.
        return this.notificationFilters.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("ShowFilterPopup(notificationFilters="), this.notificationFilters, ')');
    }
}
