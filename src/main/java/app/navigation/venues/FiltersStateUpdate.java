/*
 * A venues UI model event that carries whether filters are applied. Equality, hash and text all
 * depend on that single flag.
 */
package app.navigation.venues;

import app.navigation.NavigationHelpers;

import com.quaderel.app.ui.event.venues.VenuesUIModel;

public final class FiltersStateUpdate extends VenuesUIModel {

    public final boolean areFiltersApplied;

    public FiltersStateUpdate(boolean areFiltersApplied) {
        this.areFiltersApplied = areFiltersApplied;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersStateUpdate)) {
            return false;
        }
        return this.areFiltersApplied == ((FiltersStateUpdate) other).areFiltersApplied;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, so equal events get equal hashes.
        boolean applied = this.areFiltersApplied;
        if (applied) {
            return 1;
        }
        return applied ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FiltersStateUpdate(areFiltersApplied=");
        // The helper receives the flag and the closing ')' that ends the string.
        return NavigationHelpers.appendBooleanChar(sb, this.areFiltersApplied, ')');
    }
}
