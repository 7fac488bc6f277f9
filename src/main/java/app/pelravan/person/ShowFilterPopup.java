/*
 * UI model carrying a raw list of filters to show, with equality and hash taken from the list.
 */
package app.pelravan.person;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class ShowFilterPopup extends PelraVanChoosePersonUIModel {

    /**
     * Must be non-null for hashCode; equals follows List equality, so the same elements in a
     * different order do not match.
     */
    public final List filters;

    public ShowFilterPopup(List list) {
        this.filters = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFilterPopup)) {
            return false;
        }
        return Intrinsics.areEqual(this.filters, ((ShowFilterPopup) obj).filters);
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("ShowFilterPopup(filters="), this.filters, ')');
    }
}
