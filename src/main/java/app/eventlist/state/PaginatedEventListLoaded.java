/*
 * Event-list state wrapping one PaginatedEventList. Two states are equal when their lists are
 * equal; an identical reference returns true at once and other types are rejected.
 */
package app.eventlist.state;

import kotlin.jvm.internal.Intrinsics;
import app.eventlist.PaginatedEventList;

public final class PaginatedEventListLoaded extends EventListState {

    public final PaginatedEventList paginatedEventList;

    public PaginatedEventListLoaded(PaginatedEventList paginatedEventList) {
        this.paginatedEventList = paginatedEventList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaginatedEventListLoaded)) return false;

        PaginatedEventListLoaded that = (PaginatedEventListLoaded) o;

        return Intrinsics.areEqual(paginatedEventList, that.paginatedEventList);
    }

    @Override
    public int hashCode() {
        // Construction does no null check, so a null list throws NullPointerException here even
        // though equals accepts it.
        return paginatedEventList.hashCode();
    }

    @Override
    public String toString() {
        return "PaginatedEventListLoaded(paginatedEventList=" + paginatedEventList + ')';
    }
}
