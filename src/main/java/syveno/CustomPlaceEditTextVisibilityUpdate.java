/*
 * Carries a single visibility flag as a meeting update value; two instances are equal exactly when
 * their flags match, and the hash follows the same flag.
 */
package syveno;

import app.navigation.NavigationHelpers;

public final class CustomPlaceEditTextVisibilityUpdate extends PelraVanMeetingUpdate {
    public final boolean isVisible;

    public CustomPlaceEditTextVisibilityUpdate(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomPlaceEditTextVisibilityUpdate)) {
            return false;
        }
        if (this.isVisible == ((CustomPlaceEditTextVisibilityUpdate) obj).isVisible) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for a visible update and 0 otherwise, so updates with equal flags always
        // give equal hashes, as equals requires.
        boolean visible = this.isVisible;
        if (visible) {
            return 1;
        }
        return visible ? 1 : 0;
    }

    @Override
    public String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("CustomPlaceEditTextVisibilityUpdate(isVisible="), this.isVisible, ')');
    }
}
