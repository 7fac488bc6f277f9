/*
 * Row item standing for a time selection state. Its single isSelected flag alone drives equality,
 * hashing and text.
 */
package slots;

import app.navigation.NavigationHelpers;

public final class TimeSelectionItem extends TimeRowItem {

    public final boolean isSelected;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeSelectionItem)) return false;
        TimeSelectionItem timeSelectionItem = (TimeSelectionItem) other;
        if (this.isSelected != timeSelectionItem.isSelected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int selected = this.isSelected ? 1 : 0;
        // The hash is 1 when selected and 0 otherwise. Since equals compares only the flag, equal
        // items always hash alike.
        return selected != 0 ? 1 : selected;
    }

    @Override
    public String toString() {
        // The prefix, the flag and a closing parenthesis are handed to
        // NavigationHelpers.appendBooleanChar, which yields the text.
        return NavigationHelpers.appendBooleanChar(new StringBuilder("Selection(isSelected="), this.isSelected, ')');
    }

    public TimeSelectionItem(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
