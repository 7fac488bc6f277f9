/*
 * Pairs one agenda-session ticket with its reservation in an immutable holder whose equality, hash
 * and text form are built from both fields.
 */
package app.ticket.holder;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.session.AgendaSessionTicketDB;
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;

public final class AgendaSessionTicketWithReservation {
    public final AgendaSessionTicketDB ticket;
    public final AgendaSessionTicketReservationDB reservation;

    public AgendaSessionTicketWithReservation(AgendaSessionTicketDB ticket, AgendaSessionTicketReservationDB reservation) {
        super();
        this.ticket = ticket;
        this.reservation = reservation;
    }

    @Override
    public String toString() {
        return "AgendaSessionTicketWithReservationDB(ticket=" + this.ticket + ", reservation=" + this.reservation + ")";
    }

    @Override
    public int hashCode() {
        // A null ticket contributes 0, so a null ticket with a reservation hashing to 5 gives 0 *
        // 31 + 5 = 5.
        int result = this.ticket != null ? this.ticket.hashCode() : 0;
        result = result * 31 + this.reservation.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; otherwise both fields must match via
        // Intrinsics.areEqual, where two nulls count as equal.
        if (this != other) {
            if (other instanceof AgendaSessionTicketWithReservation) {
                AgendaSessionTicketWithReservation that = (AgendaSessionTicketWithReservation)other;
                if (Intrinsics.areEqual(this.ticket, that.ticket) && Intrinsics.areEqual(this.reservation, that.reservation)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
