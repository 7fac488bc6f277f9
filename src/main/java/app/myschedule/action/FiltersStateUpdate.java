/*
 * Schedule effect carrying one flag that says whether filters are applied; it is compared and
 * hashed by that flag alone.
 */
package app.myschedule.action;

import app.navigation.NavigationHelpers;

public final class FiltersStateUpdate extends ScheduleEffect {
    public final boolean areFiltersApplied;

    public FiltersStateUpdate(boolean z) {
        this.areFiltersApplied = z;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersStateUpdate)) {
            return false;
        }
        return this.areFiltersApplied == ((FiltersStateUpdate) other).areFiltersApplied;
    }

    public int hashCode() {
        // Hashes true to 1 and false to 0, so the two possible values give exactly two possible
        // hash codes.
        boolean z = this.areFiltersApplied;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("FiltersStateUpdate(areFiltersApplied="), this.areFiltersApplied, ')');
    }
}
