/*
 * A form option holding a field count, compared by value. Equal counts make equal options, and the
 * hash is the count itself, so a count of 5 hashes to 5.
 */
package app.tormetor.options;

import app.navigation.NavigationHelpers;

public final class FieldsCountOption extends FormOption {

    public final int count;

    public FieldsCountOption(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FieldsCountOption)) return false;

        FieldsCountOption that = (FieldsCountOption) other;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        return count;
    }

    @Override
    public String toString() {
        return NavigationHelpers.appendIntChar(new StringBuilder("FieldsCount(count="), count, ')');
    }
}
