/*
 * Wraps an event ticket reservation as a reservation list item of kind 1; equality, hash code and
 * string form depend only on the wrapped model.
 */
package app.tickets;

import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;

import runtime.Checks;

public final class EventTicketReservationItem extends PartnerReservationModel {

    public final EventTicketReservationDomainModel eventTicketReservation;

    public EventTicketReservationItem(EventTicketReservationDomainModel eventTicketReservation) {
        // Kind 1 marks an event-level reservation among the PartnerReservationModel subtypes.
        super(1);
        // Rejects null, which hashCode relies on.
        Checks.checkNotNullParameter(eventTicketReservation, "eventTicketReservation");
        this.eventTicketReservation = eventTicketReservation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventTicketReservationItem)) {
            return false;
        }
        if (!Checks.areEqual(this.eventTicketReservation, ((EventTicketReservationItem) other).eventTicketReservation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.eventTicketReservation.hashCode();
    }

    @Override
    public final String toString() {
        // The label starts with "Event", not the class name.
        return "Event(eventTicketReservation=" + this.eventTicketReservation + ')';
    }
}
