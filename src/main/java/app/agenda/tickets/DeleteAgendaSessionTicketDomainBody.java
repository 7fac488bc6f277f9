/*
 * Carries the event, component, session and ticket ids identifying the session ticket to delete,
 * and is the sole argument of DeleteAgendaSessionTicketUseCase.execute. It has the same shape and
 * equality rules as the purchase body, but is a separate class, so a delete body never equals a
 * buy body with the same ids.
 */
package app.agenda.tickets;

import app.navigation.NavigationHelpers;

public final class DeleteAgendaSessionTicketDomainBody {

    public final int componentId;

    public final int eventId;

    public final int sessionId;

    public final int ticketId;

    /**
     * The arguments come in the order eventId, componentId, sessionId, ticketId. Because all four
     * are ints, the compiler cannot catch two ids passed in swapped positions.
     */
    public DeleteAgendaSessionTicketDomainBody(int eventId, int componentId, int sessionId, int ticketId) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
        this.ticketId = ticketId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAgendaSessionTicketDomainBody)) {
            return false;
        }
        DeleteAgendaSessionTicketDomainBody deleteAgendaSessionTicketDomainBody = (DeleteAgendaSessionTicketDomainBody) obj;
        if (this.eventId != deleteAgendaSessionTicketDomainBody.eventId) {
            return false;
        }
        if (this.componentId != deleteAgendaSessionTicketDomainBody.componentId) {
            return false;
        }
        if (this.sessionId != deleteAgendaSessionTicketDomainBody.sessionId) {
            return false;
        }
        return this.ticketId == deleteAgendaSessionTicketDomainBody.ticketId;
    }

    @Override
    public final int hashCode() {
        // The fold runs in the same order as the constructor. For ids 5, 6, 7 and 8 this gives 5 *
        // 31 + 6 = 161, then 161 * 31 + 7 = 4998, then 4998 * 31 + 8 = 154946.
        return (
                (this.eventId * 31 + this.componentId) * 31
                        + this.sessionId
                ) * 31
                + this.ticketId
                ;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeleteAgendaSessionTicketDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        builder.append(this.componentId);
        builder.append(", sessionId=");
        builder.append(this.sessionId);
        builder.append(", ticketId=");
        // ticketId and ')' are appended by the helper, which also produces the final string.
        return NavigationHelpers.appendIntChar(builder, this.ticketId, ')');
    }
}
