/*
 * Collects event ticket reservations and event add-ons as an immutable pair of lists, with
 * list-based equality and hashing.
 */
package app.ticket.holder;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EventTicketReservationsInsert {
    public final List<com.quaderel.data.database.model.ticket.EventTicketReservationDB> eventTicketReservations;
    /**
     * Declared as a raw List, so the compiler does not check its element type.
     */
    public final List eventAddons;

    @Override
    public String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("EventTicketReservationsInsertModel(eventTicketReservations=").append(this.eventTicketReservations)
                .append(", eventAddons="), this.eventAddons, ')');
    }

    @Override
    public int hashCode() {
        // Lists hash by content, so two holders built from equal lists in the same order share a
        // hash.
        int result = this.eventTicketReservations.hashCode();
        result = result * 31 + this.eventAddons.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EventTicketReservationsInsert) {
                EventTicketReservationsInsert that = (EventTicketReservationsInsert)other;
                if (Intrinsics.areEqual(this.eventTicketReservations, that.eventTicketReservations) && Intrinsics.areEqual(this.eventAddons, that.eventAddons)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Both ArrayLists are kept by reference, with no null checks.
     */
    public EventTicketReservationsInsert(ArrayList eventTicketReservations, ArrayList eventAddons) {
        super();
        this.eventTicketReservations = eventTicketReservations;
        this.eventAddons = eventAddons;
    }
}
