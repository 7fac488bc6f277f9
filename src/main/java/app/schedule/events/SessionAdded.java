/*
 * Carries an agenda session as a schedule event. Equality is null-safe on the session, but
 * hashCode dereferences it, so an instance needs a non-null session for hashing.
 */
package app.schedule.events;

import app.agenda2.AgendaSessionDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class SessionAdded extends ScheduleEvent {
    public final AgendaSessionDomainModel session;

    public SessionAdded(AgendaSessionDomainModel session) {
        this.session = session;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionAdded)) {
            return false;
        }
        SessionAdded otherSessionAdded = (SessionAdded)other;
        // Intrinsics.areEqual treats two null sessions as equal and a null against a non-null as
        // unequal.
        if (!Intrinsics.areEqual(session, otherSessionAdded.session)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return session.hashCode();
    }

    @Override
    public final String toString() {
        return "Added(session=" + session + ')';
    }

}
