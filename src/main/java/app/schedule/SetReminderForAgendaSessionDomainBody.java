/*
 * Holds an EventDomainModel, an AgendaSessionDomainModel and a nullable Long delay, with equals,
 * hashCode and toString handing each field to its own methods in declaration order.
 */
package app.schedule;

import app.agenda2.AgendaSessionDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class SetReminderForAgendaSessionDomainBody {
    public final EventDomainModel event;
    public final AgendaSessionDomainModel session;
    public final Long delayFromStart;

    public SetReminderForAgendaSessionDomainBody(EventDomainModel event, AgendaSessionDomainModel session, Long delayFromStart) {
        this.event = event;
        this.session = session;
        this.delayFromStart = delayFromStart;
    }

    @Override
    public String toString() {
        // String concatenation prints each field through String.valueOf, so a null delayFromStart
        // appears as null.
        return "SetReminderForAgendaSessionDomainBody(event=" + this.event + ", session=" + this.session + ", delayFromStart=" + this.delayFromStart + ')';
    }

    @Override
    public int hashCode() {
        // event's hash is multiplied by 31 twice and session's once, and delayFromStart is added
        // last as its Long hash, or 0 when null.
        return ((this.event.hashCode() * 31
                + this.session.hashCode()) * 31
                + (this.delayFromStart == null ? 0 : this.delayFromStart.hashCode()));
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof SetReminderForAgendaSessionDomainBody)) {
            return false;
        } else {
            SetReminderForAgendaSessionDomainBody that = (SetReminderForAgendaSessionDomainBody)other;
            if(!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else if(!Intrinsics.areEqual(this.session, that.session)) {
                return false;
            } else {
                // delayFromStart is compared last; two nulls are equal, and two Longs compare by
                // numeric value.
                return Intrinsics.areEqual(this.delayFromStart, that.delayFromStart);
            }
        }
    }
}
