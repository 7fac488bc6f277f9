/*
 * A state value posted when a reservation succeeds, carrying the created
 * BookingReservationDomainModel. Equality, hashing and text all derive from that one reservation.
 */
package app.booking.reservation;

import booking.BookingReservationDomainModel;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationUIModel;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationCreated extends BookingReservationUIModel {

    public final BookingReservationDomainModel reservation;

    public ReservationCreated(BookingReservationDomainModel reservationDomainModel) {
        super();
        // A null reservation throws here, which is why hashCode can call the reservation without a
        // null check.
        Intrinsics.checkNotNullParameter(reservationDomainModel, "reservation");
        this.reservation = reservationDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReservationCreated)) {
            return false;
        }
        ReservationCreated reservationCreated = (ReservationCreated) obj;
        // Two instances wrapping equal reservations compare equal, so a repeated identical state
        // can be detected by value.
        if (!Intrinsics.areEqual(this.reservation, reservationCreated.reservation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reservation.hashCode();
    }

    @Override
    public final String toString() {
        return "ReservationCreated(reservation=" + this.reservation + ")";
    }
}
