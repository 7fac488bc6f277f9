/*
 * State value carrying a loaded list of events, compared by the list's contents, with a text form
 * built through NavigationHelpers.appendListChar.
 */
package app.navigation.dashboard;

import java.util.ArrayList;
import java.util.List;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class EventListLoaded extends AgendaCheckInFragmentTag {

    /**
     * Raw List type with no null check: hashCode calls hashCode on it directly, so a null list
     * passed to the constructor makes hashCode throw NullPointerException.
     */
    public final List eventsLists;

    public EventListLoaded(ArrayList arrayList) {
        this.eventsLists = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventListLoaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.eventsLists, ((EventListLoaded) obj).eventsLists);
    }

    @Override
    public final int hashCode() {
        return this.eventsLists.hashCode();
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("EventListLoaded(eventsLists="), this.eventsLists, ')');
    }
}
