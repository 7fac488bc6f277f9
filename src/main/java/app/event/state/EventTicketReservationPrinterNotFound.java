/*
 * Reader UI state holding a single non-null ticket-with-user value. equals compares only that
 * ticket, hashCode returns the ticket's hash, and toString wraps the ticket's text, so the three
 * stay consistent.
 */
package app.event.state;

import checkin.QrReaderUIModel;

import kotlin.jvm.internal.Intrinsics;
import app.tickets.Speaker;

public final class EventTicketReservationPrinterNotFound extends QrReaderUIModel {
    public final Speaker ticketWithUser;

    public EventTicketReservationPrinterNotFound(Speaker ticketWithUser) {
        // Null fails fast here with an exception, which is why hashCode can call
        // ticketWithUser.hashCode() with no null guard.
        Intrinsics.checkParameterIsNotNull(ticketWithUser, "ticketWithUser");
        this.ticketWithUser = ticketWithUser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventTicketReservationPrinterNotFound)) {
            return false;
        }
        EventTicketReservationPrinterNotFound eventTicketReservationPrinterNotFound = (EventTicketReservationPrinterNotFound) other;
        return Intrinsics.areEqual(this.ticketWithUser, eventTicketReservationPrinterNotFound.ticketWithUser);
    }

    @Override
    public final int hashCode() {
        return this.ticketWithUser.hashCode();
    }

    @Override
    public final String toString() {
        return "EventTicketReservationPrinterNotFound(ticketWithUser=" + this.ticketWithUser + ')';
    }
}
