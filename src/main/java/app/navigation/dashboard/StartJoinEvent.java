/*
 * State value asking to start joining one event, carrying its EventDomainModel, with equality,
 * hashing and text form all based on that model.
 */
package app.navigation.dashboard;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.event.model.EventDomainModel;

public final class StartJoinEvent extends AgendaCheckInFragmentTag {

    public final EventDomainModel event;

    public StartJoinEvent(EventDomainModel eventDomainModel) {
        // Null is rejected here, which keeps the field non-null for every instance and lets
        // hashCode call event.hashCode directly.
        Intrinsics.checkNotNullParameter(eventDomainModel, "event");
        this.event = eventDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartJoinEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.event, ((StartJoinEvent) obj).event);
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "StartJoinEvent(event=" + this.event + ")";
    }
}
