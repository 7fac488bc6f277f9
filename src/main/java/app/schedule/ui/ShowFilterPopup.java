/*
 * Schedule UI event that carries the list of filters to show. Equality, hashing and text form all
 * delegate to that list, so two events holding equal lists compare equal.
 */
package app.schedule.ui;

import app.navigation.NavigationHelpers;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShowFilterPopup extends GeneralScheduleUIModel {

    public final List filters;

    public ShowFilterPopup(List filters) {
        super();
        // Rejects a null list when the event is built, which lets hashCode call filters.hashCode
        // without its own null check.
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.filters = filters;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowFilterPopup)) {
            return false;
        } else {
            ShowFilterPopup that = (ShowFilterPopup)other;
            // Uses list equality, not identity, so separately built lists with equal elements in
            // the same order match.
            if (!Intrinsics.areEqual(filters, that.filters)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        return filters.hashCode();
    }

    @Override
    public String toString() {
        // Text is the prefix, the list and a closing ')' joined through the helper.
        return NavigationHelpers.appendListChar(new StringBuilder("ShowFilterPopup(filters="), filters, ')');
    }
}
