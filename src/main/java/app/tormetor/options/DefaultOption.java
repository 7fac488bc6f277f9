/*
 * A form option carrying one default flag, with value equality. Two instances are equal exactly
 * when their flags match, and the hash is 1 for true and 0 for false.
 */
package app.tormetor.options;

import app.navigation.NavigationHelpers;

public final class DefaultOption extends FormOption {

    public final boolean isDefault;

    public DefaultOption(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DefaultOption)) return false;

        DefaultOption that = (DefaultOption) other;
        return this.isDefault == that.isDefault;
    }

    @Override
    public int hashCode() {
        return isDefault ? 1 : 0;
    }

    @Override
    public String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("Default(default="), isDefault, ')');
    }
}
