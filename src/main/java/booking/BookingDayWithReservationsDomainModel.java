/*
 * Pairs one calendar day with the reservations on it, compared as a value over both fields.
 */
package booking;

import java.util.ArrayList;
import java.util.List;

import app.agenda2.CalendarDay;
import kotlin.jvm.internal.Intrinsics;

public final class BookingDayWithReservationsDomainModel {
    public final CalendarDay day;
    public final List<BookingReservationDomainModel> reservations;

    public BookingDayWithReservationsDomainModel(CalendarDay calendarDay, ArrayList<BookingReservationDomainModel> list) {
        // Only the day is null-checked; a null list is accepted here but makes hashCode throw.
        Intrinsics.checkNotNullParameter(calendarDay, "day");
        this.day = calendarDay;
        // Keeps the caller's ArrayList itself, not a copy, so later additions to it show here and
        // change this object's hash.
        this.reservations = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingDayWithReservationsDomainModel)) {
            return false;
        }
        BookingDayWithReservationsDomainModel bookingDayWithReservationsDomainModel = (BookingDayWithReservationsDomainModel) obj;
        return Intrinsics.areEqual((Object) this.day, (Object) bookingDayWithReservationsDomainModel.day) && Intrinsics.areEqual((Object) this.reservations, (Object) bookingDayWithReservationsDomainModel.reservations);
    }

    public int hashCode() {
        // Example: a day hashing to 2 with an empty list (hash 1 by the List contract) gives
        // 2*31+1 = 63; larger values wrap on int overflow.
        return (this.day.hashCode() * 31) + this.reservations.hashCode();
    }

    public String toString() {
        return "BookingDayWithReservationsDomainModel(day=" + this.day + ", reservations=" + this.reservations + ')';
    }
}
