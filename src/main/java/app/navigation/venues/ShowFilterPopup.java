/*
 * A venues UI model event that carries the filters to show in a popup. Two events are equal when
 * their filter lists are equal.
 */
package app.navigation.venues;

import app.navigation.NavigationHelpers;

import com.quaderel.app.ui.event.venues.VenuesUIModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ShowFilterPopup extends VenuesUIModel {

    public final List filters;

    /**
     * Stores the caller's list reference, so later changes to that list show through this event.
     */
    public ShowFilterPopup(ArrayList filters) {
        this.filters = filters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowFilterPopup)) {
            return false;
        }
        return Objects.equals(this.filters, ((ShowFilterPopup) other).filters);
    }

    @Override
    public final int hashCode() {
        // Dereferences filters, so the list must be non-null.
        return this.filters.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("ShowFilterPopup(filters="), this.filters, ')');
    }
}
