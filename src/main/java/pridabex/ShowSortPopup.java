/*
 * A DiscussionPopup carrying the non-null list of sort choices. Equality and hashCode delegate to
 * the list, so two popups with element-wise equal lists are equal. The list is stored as passed,
 * so changing it later also changes this popup's equality, hash and printed form.
 */
package pridabex;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShowSortPopup extends DiscussionPopup {
    public final List sortItems;

    public ShowSortPopup(List sortItems) {
        super();
        Intrinsics.checkNotNullParameter(sortItems, "sortItems");
        this.sortItems = sortItems;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowSortPopup)) {
            return false;
        }
        if (!Intrinsics.areEqual(sortItems, ((ShowSortPopup) other).sortItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return sortItems.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ShowSortPopup(sortItems=");
        return NavigationHelpers.appendObjectChar(sb2, sortItems, ')');
    }
}
