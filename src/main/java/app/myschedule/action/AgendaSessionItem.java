/*
 * Wraps one agenda session as a schedule list entry with value semantics: two items are equal
 * exactly when their sessions are equal, and the hash and text form come straight from the
 * session.
 */
package app.myschedule.action;

import app.agenda2.AgendaSessionDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionItem extends ScheduleItem {
    public final AgendaSessionDomainModel agendaSession;

    public AgendaSessionItem(AgendaSessionDomainModel agendaSessionDomainModel) {
        // Rejects a null session up front, so hashCode can call the session's hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(agendaSessionDomainModel, "agendaSession");
        this.agendaSession = agendaSessionDomainModel;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgendaSessionItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.agendaSession, ((AgendaSessionItem) other).agendaSession);
    }

    public int hashCode() {
        return this.agendaSession.hashCode();
    }

    public String toString() {
        return "AgendaSession(agendaSession=" + this.agendaSession + ")";
    }
}
