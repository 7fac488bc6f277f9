/*
 * List row of kind 1 wrapping one session, with equality and hashing taken from that session.
 */
package app.agenda2;

import kotlin.jvm.internal.Intrinsics;

public final class SessionItem extends AgendaListItem {
    public final AgendaSessionDomainModel session;

    public SessionItem(AgendaSessionDomainModel agendaSessionDomainModel) {
        // Kind 1 sits between SectionItem's 0 and NestedSessionItem's 2; the session is required
        // non-null because hashCode reads it directly.
        super(1);
        Intrinsics.checkNotNullParameter(agendaSessionDomainModel, "session");
        this.session = agendaSessionDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, ((SessionItem) obj).session)) {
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
        // Embeds the session's full field dump, including its parent and nested sessions.
        return "SessionItem(session=" + this.session + ")";
    }
}
