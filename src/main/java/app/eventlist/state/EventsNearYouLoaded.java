/*
 * Event-list state holding the eventsNearYou PaginatedEventList and compared through that list's
 * equals.
 */
package app.eventlist.state;

import kotlin.jvm.internal.Intrinsics;
import app.eventlist.PaginatedEventList;

public final class EventsNearYouLoaded extends EventListState {

    public final PaginatedEventList eventsNearYou;

    public EventsNearYouLoaded(PaginatedEventList eventsNearYou) {
        this.eventsNearYou = eventsNearYou;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventsNearYouLoaded)) return false;

        EventsNearYouLoaded that = (EventsNearYouLoaded) o;

        return Intrinsics.areEqual(eventsNearYou, that.eventsNearYou);
    }

    @Override
    public int hashCode() {
        // The constructor accepts null, and a null list makes this throw NullPointerException,
        // while equals still matches two nulls.
        return eventsNearYou.hashCode();
    }

    @Override
    public String toString() {
        return "EventsNearYouLoaded(eventsNearYou=" + eventsNearYou + ')';
    }
}
