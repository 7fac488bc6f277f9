/*
 * State value carrying a PaginatedEventList of nearby events, with equality and hashing delegated
 * to that object and a text form that embeds its toString.
 */
package app.navigation.dashboard;

import app.eventlist.PaginatedEventList;
import kotlin.jvm.internal.Intrinsics;

public final class EventsNearYouLoaded extends AgendaCheckInFragmentTag {

    public final PaginatedEventList eventsNearYou;

    public EventsNearYouLoaded(PaginatedEventList paginatedEventList) {
        this.eventsNearYou = paginatedEventList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventsNearYouLoaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.eventsNearYou, ((EventsNearYouLoaded) obj).eventsNearYou);
    }

    @Override
    public final int hashCode() {
        // There is no null guard here: the constructor accepts null, and hashCode then throws,
        // while equals still works through Intrinsics.areEqual.
        return this.eventsNearYou.hashCode();
    }

    @Override
    public final String toString() {
        return "EventsNearYouLoaded(eventsNearYou=" + this.eventsNearYou + ")";
    }
}
