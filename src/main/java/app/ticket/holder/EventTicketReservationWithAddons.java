/*
 * Bundles one event ticket reservation with the list of add-ons attached to it, giving value-based
 * equality and hashing over both. The reservation is required at construction; the add-on list is
 * kept as the reference passed in.
 */
package app.ticket.holder;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.ticket.EventAddonDB;
import com.quaderel.data.database.model.ticket.EventTicketReservationDB;

import java.util.ArrayList;
import java.util.List;

public final class EventTicketReservationWithAddons {
    public final EventTicketReservationDB eventTicketReservation;
    public final List<EventAddonDB> eventAddons;


    public EventTicketReservationWithAddons(EventTicketReservationDB eventTicketReservation, ArrayList eventAddons) {
        super();
        // Throws when the reservation is null, naming the parameter in the error.
        Intrinsics.checkNotNullParameter(eventTicketReservation, "eventTicketReservation");
        this.eventTicketReservation = eventTicketReservation;
        // The caller's ArrayList is stored directly, so later changes to it show up in this
        // holder, including in its hash and equality.
        this.eventAddons = eventAddons;
    }

    @Override
    public String toString() {
        // The builder, the add-on list and the closing ')' are handed to
        // NavigationHelpers.appendListChar, and what it returns becomes the text.
        return NavigationHelpers.appendListChar(new StringBuilder("EventTicketReservationWithAddonsDB(eventTicketReservation=").append(this.eventTicketReservation)
                .append(", eventAddons="), this.eventAddons, ')');
    }

    @Override
    public int hashCode() {
        int result = this.eventTicketReservation.hashCode();
        result = result * 31 + this.eventAddons.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EventTicketReservationWithAddons) {
                EventTicketReservationWithAddons that = (EventTicketReservationWithAddons)other;
                if (Intrinsics.areEqual(this.eventTicketReservation, that.eventTicketReservation) && Intrinsics.areEqual(this.eventAddons, that.eventAddons)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
