/*
 * Holds a check-in user together with an event ticket reservation model as an immutable pair, with
 * value-based equality, hash and text form over both fields.
 */
package app.ticket.holder;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.checkin.CheckInUserDB;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;

public final class EventCheckInInsert {
    public final CheckInUserDB user;
    public final EventTicketReservationDomainModel eventTicketReservationDomainModel;

    @Override
    public String toString() {
        return "EventCheckInInsertModel(user=" + this.user + ", eventTicketReservationDomainModel=" + this.eventTicketReservationDomainModel + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the user's hash times 31 plus the reservation model's hash; hashes 2 and 7
        // give 2 * 31 + 7 = 69.
        int result = this.user.hashCode();
        result = result * 31 + this.eventTicketReservationDomainModel.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EventCheckInInsert) {
                EventCheckInInsert that = (EventCheckInInsert)other;
                // Both fields must be equal by Intrinsics.areEqual; an object of any other type is
                // never equal.
                if (Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.eventTicketReservationDomainModel, that.eventTicketReservationDomainModel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Both references are stored as passed, without null checks.
     */
    public EventCheckInInsert(CheckInUserDB user, EventTicketReservationDomainModel eventTicketReservationDomainModel) {
        super();
        this.user = user;
        this.eventTicketReservationDomainModel = eventTicketReservationDomainModel;
    }
}
