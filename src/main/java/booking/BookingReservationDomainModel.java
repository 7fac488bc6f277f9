/*
 * Value model for one reservation: its id, componentId and bookingSessionId, a start and end
 * timestamp, and the day, place, filter and status it belongs to. All nine fields take part in
 * equals, toString and hashCode, with the day entering the hash only through its id. Only status
 * is null-checked; day, place and filter are stored unchecked, yet hashCode dereferences them, so
 * they must be non-null wherever the object is hashed.
 */
package booking;

import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;

import app.agenda2.CalendarDay;
import kotlin.jvm.internal.Intrinsics;

public final class BookingReservationDomainModel {
    public final BookingPlaceDomainModel place;
    public final BookingFilterDomainModel filter;
    public final CalendarDay day;
    public final BookingReservationStatusDomainModel status;
    public final int bookingSessionId;
    public final int id;
    public final int componentId;
    public final long startTimestamp;
    public final long endTimestamp;

    public BookingReservationDomainModel(int id, int componentId, int bookingSessionId, long startTimestamp, long endTimestamp, CalendarDay calendarDay, BookingPlaceDomainModel bookingPlaceDomainModel, BookingFilterDomainModel bookingFilterDomainModel, BookingReservationStatusDomainModel bookingReservationStatusDomainModel) {
        // Status is the only argument checked here; the ids and timestamps accept any int or long
        // value.
        Intrinsics.checkNotNullParameter(bookingReservationStatusDomainModel, "status");
        this.id = id;
        this.componentId = componentId;
        this.bookingSessionId = bookingSessionId;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.day = calendarDay;
        this.place = bookingPlaceDomainModel;
        this.filter = bookingFilterDomainModel;
        this.status = bookingReservationStatusDomainModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingReservationDomainModel)) {
            return false;
        }
        BookingReservationDomainModel bookingReservationDomainModel = (BookingReservationDomainModel) obj;
        // Primitive fields are compared first, then the object fields through areEqual, which
        // counts two nulls as equal.
        return this.id == bookingReservationDomainModel.id && this.componentId == bookingReservationDomainModel.componentId && this.bookingSessionId == bookingReservationDomainModel.bookingSessionId && this.startTimestamp == bookingReservationDomainModel.startTimestamp && this.endTimestamp == bookingReservationDomainModel.endTimestamp && Intrinsics.areEqual((Object) this.day, (Object) bookingReservationDomainModel.day) && Intrinsics.areEqual((Object) this.place, (Object) bookingReservationDomainModel.place) && Intrinsics.areEqual((Object) this.filter, (Object) bookingReservationDomainModel.filter) && Intrinsics.areEqual((Object) this.status, (Object) bookingReservationDomainModel.status);
    }

    public int hashCode() {
        // Each long contributes Long.hashCode, which xors its upper and lower 32 bits, so a
        // timestamp of 5 adds 5; the day adds its id field rather than its hashCode, and each step
        // multiplies the running total by 31 with int wrap-around.
        return (((((((((((((((this.id * 31) + this.componentId) * 31) + this.bookingSessionId) * 31) + Long.valueOf(this.startTimestamp).hashCode()) * 31) + Long.valueOf(this.endTimestamp).hashCode()) * 31) + this.day.id) * 31) + this.place.hashCode()) * 31) + this.filter.hashCode()) * 31) + this.status.hashCode();
    }

    public String toString() {
        return "BookingReservationDomainModel(id=" + this.id + ", componentId=" + this.componentId + ", bookingSessionId=" + this.bookingSessionId + ", startTimestamp=" + this.startTimestamp + ", endTimestamp=" + this.endTimestamp + ", day=" + this.day + ", place=" + this.place + ", filter=" + this.filter + ", status=" + this.status + ')';
    }
}
