/*
 * List row of kind 2 holding one nested session, equal to another row only when both are
 * NestedSessionItem with equal sessions.
 */
package app.agenda2;

import kotlin.jvm.internal.Intrinsics;

public final class NestedSessionItem extends AgendaListItem {
    public final AgendaSessionDomainModel session;

    public NestedSessionItem(AgendaSessionDomainModel agendaSessionDomainModel) {
        super(2);
        Intrinsics.checkNotNullParameter(agendaSessionDomainModel, "session");
        this.session = agendaSessionDomainModel;
    }

    /**
     * A SessionItem with the same session is not equal, because the instanceof check needs this
     * class; hashCode, though, is the session's own hash for both.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NestedSessionItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, ((NestedSessionItem) obj).session)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }

    @Override
    public final String toString() {
        return "NestedSessionItem(session=" + this.session + ")";
    }
}
