/*
 * Wraps an agenda session as an agenda item, taking the item's start time from the session's
 * dateStartTimestamp. Equality and hashing depend only on the wrapped session, because the start
 * time is derived from it.
 */
package app.schedule.events;

import app.agenda2.AgendaSessionDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionAdded extends AgendaItem {
    public final AgendaSessionDomainModel agendaSession;

    /**
     * The session is read inside the super call, so a null session fails here with a
     * NullPointerException before any field is set.
     */
    public AgendaSessionAdded(AgendaSessionDomainModel agendaSession) {
        super(agendaSession.dateStartTimestamp);
        this.agendaSession = agendaSession;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgendaSessionAdded)) {
            return false;
        }
        AgendaSessionAdded otherAgendaSessionAdded = (AgendaSessionAdded)other;
        if (!Intrinsics.areEqual(agendaSession, otherAgendaSessionAdded.agendaSession)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return agendaSession.hashCode();
    }

    @Override
    public final String toString() {
        return "AgendaSession(agendaSession=" + agendaSession + ')';
    }

}
