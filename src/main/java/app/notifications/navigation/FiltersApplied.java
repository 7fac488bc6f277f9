/*
 * Immutable notification action that carries one boolean flag. It has value-based equality,
 * hashing and text form, so two instances built with the same flag compare equal.
 */
package app.notifications.navigation;

import androidx.annotation.NonNull;

import app.navigation.NavigationHelpers;

public final class FiltersApplied extends NotificationAction {

    /**
     * This is the only state, and equals, hashCode and toString all read it.
     */
    public final boolean withFiltersIndicator;

    public FiltersApplied(boolean withFiltersIndicator) {
        this.withFiltersIndicator = withFiltersIndicator;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FiltersApplied)) return false;

        FiltersApplied otherValue = (FiltersApplied) other;

        return this.withFiltersIndicator == otherValue.withFiltersIndicator;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, which matches equals because equals compares only this
        // flag.
        return this.withFiltersIndicator ? 1 : 0;
    }

    @NonNull
    @Override
    public final String toString() {
        // The helper gets the prefix, the flag and the closing parenthesis, and finishes the text
        // from them.
        return NavigationHelpers.appendBooleanChar(new StringBuilder("FiltersApplied(withFiltersIndicator="), this.withFiltersIndicator, ')');
    }

}
