/*
 * Wraps an agenda-session ticket reservation as a reservation list item of kind 2; equality, hash
 * code and string form all derive from the wrapped model alone.
 */
package app.tickets;

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;

import runtime.Checks;

public final class AgendaSessionTicketReservationItem extends PartnerReservationModel {

    public final AgendaSessionTicketReservationDomainModel agendaSessionTicketReservation;

    public AgendaSessionTicketReservationItem(AgendaSessionTicketReservationDomainModel agendaSessionTicketReservation) {
        // Kind 2 sets this item apart from SectionSearchItem (0) and EventTicketReservationItem
        // (1).
        super(2);
        // A null model fails here, before it can reach hashCode, which dereferences it.
        Checks.checkNotNullParameter(agendaSessionTicketReservation, "agendaSessionTicketReservation");
        this.agendaSessionTicketReservation = agendaSessionTicketReservation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgendaSessionTicketReservationItem)) {
            return false;
        }
        if (!Checks.areEqual(this.agendaSessionTicketReservation, ((AgendaSessionTicketReservationItem) other).agendaSessionTicketReservation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.agendaSessionTicketReservation.hashCode();
    }

    @Override
    public final String toString() {
        // The label starts with "AgendaSession", not the class name.
        return "AgendaSession(agendaSessionTicketReservation=" + this.agendaSessionTicketReservation + ')';
    }
}
