/*
 * Pairs an optional user with a required event ticket reservation, with value equality over both.
 * The string form is labelled EventTicketReservationWithUserDomainModel.
 */
package app.tickets;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;
import com.quaderel.domain.user.UserDomainModel;


public final class Speaker {

    public final UserDomainModel user;
    public final EventTicketReservationDomainModel eventTicketReservation;

    public Speaker(UserDomainModel user, EventTicketReservationDomainModel eventTicketReservation) {
        // Only the reservation is checked; a null user is allowed and counts as 0 in the hash.
        Intrinsics.checkNotNullParameter(eventTicketReservation, "eventTicketReservation");
        this.user = user;
        this.eventTicketReservation = eventTicketReservation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Speaker)) {
            return false;
        }
        Speaker speaker = (Speaker) other;
        // Null-safe, so two speakers with null users and equal reservations are equal.
        if (!Intrinsics.areEqual(this.user, speaker.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventTicketReservation, speaker.eventTicketReservation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The user hash (0 when null) is multiplied by 31, then the reservation hash is added.
        return this.eventTicketReservation.hashCode() + ((this.user == null ? 0 : this.user.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "EventTicketReservationWithUserDomainModel(user=" + this.user + ", eventTicketReservation=" + this.eventTicketReservation + ')';
    }
}
