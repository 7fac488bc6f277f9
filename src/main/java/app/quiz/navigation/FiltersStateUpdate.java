/*
 * Quiz action carrying a single flag that says whether filters are applied. It has value
 * semantics: two instances are equal exactly when their flags match, and hashCode and toString are
 * built from that flag alone.
 */
package app.quiz.navigation;

import app.navigation.NavigationHelpers;

public final class FiltersStateUpdate extends QuizAction {

    public final boolean areFiltersApplied;

    public FiltersStateUpdate(boolean areFiltersApplied) {
        this.areFiltersApplied = areFiltersApplied;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FiltersStateUpdate) {
                FiltersStateUpdate other = (FiltersStateUpdate) obj;
                if (this.areFiltersApplied == other.areFiltersApplied) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Maps true to 1 and false to 0, which stays consistent with equals comparing only the
        // flag.
        return this.areFiltersApplied ? 1 : 0;
    }

    public String toString() {
        // The text is built from the class-name prefix, the flag and a closing ')' through
        // NavigationHelpers.appendBooleanChar.
        return NavigationHelpers.appendBooleanChar(new StringBuilder("FiltersStateUpdate(areFiltersApplied="), this.areFiltersApplied, ')');
    }
}
