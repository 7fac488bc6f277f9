/*
 * Value-style action carrying one flag that says whether filters are applied. Equality, hash and
 * the text form all depend only on that flag, so two updates with the same flag compare equal and
 * hash alike.
 */
package socialmedia;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

public final class FiltersStateUpdate extends SocialMediaAction {
    public final boolean areFiltersApplied;

    public FiltersStateUpdate(boolean areFiltersApplied) {
        this.areFiltersApplied = areFiltersApplied;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FiltersStateUpdate)) {
            return false;
        }
        FiltersStateUpdate filtersStateUpdate = (FiltersStateUpdate) obj;
        if (this.areFiltersApplied != filtersStateUpdate.areFiltersApplied) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when the flag is set and 0 otherwise, which keeps it consistent with
        // equals comparing only the flag.
        boolean applied = this.areFiltersApplied;
        if (applied) {
            return 1;
        }
        return applied ? 1 : 0;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("FiltersStateUpdate(areFiltersApplied="), this.areFiltersApplied, ')');
    }
}
