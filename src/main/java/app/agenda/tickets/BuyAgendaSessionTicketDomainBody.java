/*
 * Carries the four ids needed to buy one session ticket: event, component, session and ticket.
 * BuyAgendaSessionTicketUseCase.execute receives it and hands it unchanged to the storage layer.
 * Two bodies are equal exactly when all four ids match.
 */
package app.agenda.tickets;

import app.navigation.NavigationHelpers;

public final class BuyAgendaSessionTicketDomainBody {

    public final int componentId;

    public final int eventId;

    public final int sessionId;

    public final int ticketId;

    /**
     * The parameter order (eventId, componentId, sessionId) differs from the field declaration
     * order, and all four are plain ints. Swapping two arguments compiles fine but targets the
     * wrong ticket.
     */
    public BuyAgendaSessionTicketDomainBody(int eventId, int componentId, int sessionId, int ticketId) {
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
        if (!(obj instanceof BuyAgendaSessionTicketDomainBody)) {
            return false;
        }
        BuyAgendaSessionTicketDomainBody buyAgendaSessionTicketDomainBody = (BuyAgendaSessionTicketDomainBody) obj;
        if (this.eventId != buyAgendaSessionTicketDomainBody.eventId) {
            return false;
        }
        if (this.componentId != buyAgendaSessionTicketDomainBody.componentId) {
            return false;
        }
        if (this.sessionId != buyAgendaSessionTicketDomainBody.sessionId) {
            return false;
        }
        return this.ticketId == buyAgendaSessionTicketDomainBody.ticketId;
    }

    @Override
    public final int hashCode() {
        // For eventId 1, componentId 2, sessionId 3 and ticketId 4, the steps give 1 * 31 + 2 =
        // 33, then 33 * 31 + 3 = 1026, then 1026 * 31 + 4 = 31810.
        return (
                (this.eventId * 31 + this.componentId) * 31
                        + this.sessionId
                ) * 31
                + this.ticketId
                ;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BuyAgendaSessionTicketDomainBody(eventId=");
        builder.append(this.eventId);
        builder.append(", componentId=");
        builder.append(this.componentId);
        builder.append(", sessionId=");
        builder.append(this.sessionId);
        builder.append(", ticketId=");
        // The helper appends ticketId and the closing parenthesis, and its result is returned as
        // this method's string.
        return NavigationHelpers.appendIntChar(builder, this.ticketId, ')');
    }
}
