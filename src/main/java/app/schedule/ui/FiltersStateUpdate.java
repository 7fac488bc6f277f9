/*
 * Schedule UI event that carries one flag telling whether filters are applied; equality, hashing
 * and text form are all derived from that flag alone.
 */
package app.schedule.ui;

import app.navigation.NavigationHelpers;

public final class FiltersStateUpdate extends GeneralScheduleUIModel {

    public final boolean areFiltersApplied;

    public FiltersStateUpdate(boolean areFiltersApplied) {
        this.areFiltersApplied = areFiltersApplied;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FiltersStateUpdate)) {
            return false;
        } else {
            FiltersStateUpdate that = (FiltersStateUpdate)other;
            // Two updates are equal exactly when their flags match, e.g. true and true.
            if (this.areFiltersApplied != that.areFiltersApplied) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // The flag becomes 1 or 0, and the next line keeps any non-zero value at 1, so true hashes
        // to 1 and false to 0.
        int applied = this.areFiltersApplied ? 1 : 0;
        return applied != 0 ? 1 : applied;
    }

    @Override
    public String toString() {
        // Builds the text from the prefix, the flag and a closing ')' through the shared helper.
        return NavigationHelpers.appendBooleanChar(new StringBuilder("FiltersStateUpdate(areFiltersApplied="), areFiltersApplied, ')');
    }
}
