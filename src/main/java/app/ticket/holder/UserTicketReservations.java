/*
 * Groups a user's event ticket reservations, held as an EventTicketReservationsInsert with its
 * add-ons, together with the user's agenda-session ticket reservations. Equality and hashing reach
 * into the nested holder, so they compare the reservations and add-ons it contains.
 */
package app.ticket.holder;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class UserTicketReservations {
    public final EventTicketReservationsInsert eventTicketReservationsInsertModel;
    public final List<com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB> agendaSessionTicketReservations;

    @Override
    public String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("UserTicketReservationsDB(eventTicketReservationsInsertModel=").append(this.eventTicketReservationsInsertModel)
                .append(", agendaSessionTicketReservations="), this.agendaSessionTicketReservations, ')');
    }

    @Override
    public int hashCode() {
        // Takes the nested holder's hash, which already combines its two lists, times 31, then
        // adds the session list's hash; hashes 3 and 4 give 97.
        int result = this.eventTicketReservationsInsertModel.hashCode();
        result = result * 31 + this.agendaSessionTicketReservations.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserTicketReservations) {
                UserTicketReservations that = (UserTicketReservations)other;
                // The nested holder is compared by its own equals, so two instances built from
                // separately made but equal lists are equal.
                if (Intrinsics.areEqual(this.eventTicketReservationsInsertModel, that.eventTicketReservationsInsertModel) && Intrinsics.areEqual(this.agendaSessionTicketReservations, that.agendaSessionTicketReservations)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores both references as passed, without null checks.
     */
    public UserTicketReservations(EventTicketReservationsInsert eventTicketReservationsInsertModel, ArrayList agendaSessionTicketReservations) {
        super();
        this.eventTicketReservationsInsertModel = eventTicketReservationsInsertModel;
        this.agendaSessionTicketReservations = agendaSessionTicketReservations;
    }
}
