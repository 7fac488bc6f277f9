/*
 * Wraps one EventDomainModel as a list entry, with equality, hash and text all taken from that
 * event, so two items holding equal events compare equal.
 */
package app.ui.eventlist;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.event.model.EventDomainModel;

public final class EventItem extends EventListItem {
    public final EventDomainModel event;

    public EventItem(EventDomainModel eventDomainModel) {
        super();
        // A null event is rejected here with a thrown exception, so hashCode can call
        // event.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(eventDomainModel, "event");
        this.event = eventDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.event, ((EventItem) obj).event);
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "EventItem(event=" + this.event + ')';
    }
}
