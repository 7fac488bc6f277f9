/*
 * Reader UI state wrapping one non-null ticket-with-user value. Equality and hash come from that
 * ticket only, so two states for equal tickets are equal, and toString embeds the ticket's own
 * text.
 */
package app.event.state;

import checkin.QrReaderUIModel;

import kotlin.jvm.internal.Intrinsics;
import app.tickets.Speaker;

public final class EventTicketReservationPrinted extends QrReaderUIModel {
    public final Speaker ticketWithUser;

    public EventTicketReservationPrinted(Speaker ticketWithUser) {
        // A null ticket is rejected with an exception, which keeps the unchecked
        // ticketWithUser.hashCode() call in hashCode valid.
        Intrinsics.checkParameterIsNotNull(ticketWithUser, "ticketWithUser");
        this.ticketWithUser = ticketWithUser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventTicketReservationPrinted)) {
            return false;
        }
        EventTicketReservationPrinted eventTicketReservationPrinted = (EventTicketReservationPrinted) other;
        return Intrinsics.areEqual(this.ticketWithUser, eventTicketReservationPrinted.ticketWithUser);
    }

    @Override
    public final int hashCode() {
        return this.ticketWithUser.hashCode();
    }

    @Override
    public final String toString() {
        return "EventTicketReservationPrinted(ticketWithUser=" + this.ticketWithUser + ')';
    }
}
