/*
 * Groups an event, its own ticket reservation and the list of agenda-session reservations under
 * it. The event and the event reservation may be null, but the list may not. Equality and hashing
 * cover all three fields, and the string form is labelled EventWithAllTicketsDomainModel.
 */
package app.tickets;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.event.model.EventDisplayDataDomainModel;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;

import java.util.List;

import app.navigation.NavigationHelpers;

public final class ContactItem {

    public final EventDisplayDataDomainModel event;
    public final EventTicketReservationDomainModel eventTicketReservation;
    public final List agendaSessionTicketReservations;

    public ContactItem(EventDisplayDataDomainModel event, EventTicketReservationDomainModel eventTicketReservation, List agendaSessionTicketReservations) {
        // Only the list is null-checked; hashCode relies on this when it calls the list's
        // hashCode.
        Intrinsics.checkNotNullParameter(agendaSessionTicketReservations, "agendaSessionTicketReservations");
        this.event = event;
        this.eventTicketReservation = eventTicketReservation;
        this.agendaSessionTicketReservations = agendaSessionTicketReservations;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactItem)) {
            return false;
        }
        ContactItem contactItem = (ContactItem) other;
        if (!Intrinsics.areEqual(this.event, contactItem.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventTicketReservation, contactItem.eventTicketReservation)) {
            return false;
        }
        // For java.util.List this is element-wise and order-sensitive, so the same reservations in
        // another order are not equal.
        if (!Intrinsics.areEqual(this.agendaSessionTicketReservations, contactItem.agendaSessionTicketReservations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The event hash (0 if null) is multiplied by 31, the reservation hash is added, the total
        // is multiplied by 31 again, and the list hash is added.
        int hashCode = (this.event == null ? 0 : this.event.hashCode()) * 31;
        EventTicketReservationDomainModel eventTicketReservationDomainModel = this.eventTicketReservation;
        return this.agendaSessionTicketReservations.hashCode() + ((hashCode + (eventTicketReservationDomainModel == null ? 0 : eventTicketReservationDomainModel.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventWithAllTicketsDomainModel(event=");
        sb.append(this.event);
        sb.append(", eventTicketReservation=");
        sb.append(this.eventTicketReservation);
        sb.append(", agendaSessionTicketReservations=");
        // NavigationHelpers.appendListChar finishes the string with the list and a closing ')'.
        return NavigationHelpers.appendListChar(sb, this.agendaSessionTicketReservations, ')');
    }
}
