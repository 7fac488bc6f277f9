/*
 * State value wrapping a list of paginated event lists. Two instances are equal when their lists
 * hold equal elements in the same order, per List.equals.
 */
package app.navigation.dashboard;

import java.util.ArrayList;
import java.util.List;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PaginatedEventListLoaded extends AgendaCheckInFragmentTag {

    public final List paginatedEventLists;

    /**
     * Accepts only an ArrayList but stores the same reference as a plain List, so later changes to
     * the caller's list show up in equals, hashCode and toString.
     */
    public PaginatedEventListLoaded(ArrayList arrayList) {
        this.paginatedEventLists = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginatedEventListLoaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.paginatedEventLists, ((PaginatedEventListLoaded) obj).paginatedEventLists);
    }

    @Override
    public final int hashCode() {
        return this.paginatedEventLists.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("PaginatedEventListLoaded(paginatedEventLists="), this.paginatedEventLists, ')');
    }
}
