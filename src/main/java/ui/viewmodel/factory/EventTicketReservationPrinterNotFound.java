/*
 * Check-in state carrying the ticket-with-user record for which printing failed;
 * ViewModelResultObserver type 1 posts it when its call fails with IllegalStateException. It
 * compares, hashes and prints by that one field.
 */
package ui.viewmodel.factory;

import kotlin.jvm.internal.Intrinsics;

import app.tickets.Speaker;

public final class EventTicketReservationPrinterNotFound extends CheckInViewState {
    public final Speaker ticketWithUser;

    public EventTicketReservationPrinterNotFound(Speaker ticketWithUser) {
        // Rejects null with NullPointerException, which keeps hashCode free of a null check.
        Intrinsics.checkNotNullParameter(ticketWithUser, "ticketWithUser");
        this.ticketWithUser = ticketWithUser;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventTicketReservationPrinterNotFound)) {
            return false;
        }
        EventTicketReservationPrinterNotFound eventTicketReservationPrinterNotFound = (EventTicketReservationPrinterNotFound) obj;
        if (Intrinsics.areEqual(this.ticketWithUser, eventTicketReservationPrinterNotFound.ticketWithUser)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal tickets give equal hashes, so two states for the same ticket compare as the same
        // value.
        return this.ticketWithUser.hashCode();
    }

    @Override
    public final String toString() {
        return "EventTicketReservationPrinterNotFound(ticketWithUser=" + this.ticketWithUser + ')';
    }
}
