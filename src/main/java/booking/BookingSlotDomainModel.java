/*
 * A bookable slot: a session id, a day, start and end times kept as strings, a place, and the
 * filters that apply, compared as a value over all six fields.
 */
package booking;

import java.util.ArrayList;
import java.util.List;

import app.agenda2.CalendarDay;
import kotlin.jvm.internal.Intrinsics;

public final class BookingSlotDomainModel {
    public final BookingPlaceDomainModel place;
    public final int bookingSessionId;
    public final CalendarDay day;
    public final List<BookingFilterDomainModel> filters;
    /**
     * Times are plain strings, so equals compares them textually and two spellings of the same
     * time count as different.
     */
    public final String timeEnd;
    public final String timeStart;

    public BookingSlotDomainModel(int bookingSessionId, CalendarDay calendarDay, String timeStart, String timeEnd, BookingPlaceDomainModel bookingPlaceDomainModel, ArrayList<BookingFilterDomainModel> list) {
        // Only the time strings are null-checked; day, place and filters are stored as given, yet
        // hashCode calls hashCode on each of them.
        Intrinsics.checkNotNullParameter(timeStart, "timeStart");
        Intrinsics.checkNotNullParameter(timeEnd, "timeEnd");
        this.bookingSessionId = bookingSessionId;
        this.day = calendarDay;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.place = bookingPlaceDomainModel;
        // Stores the caller's ArrayList by reference, so changes made to it later are visible
        // here.
        this.filters = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingSlotDomainModel)) {
            return false;
        }
        BookingSlotDomainModel bookingSlotDomainModel = (BookingSlotDomainModel) obj;
        // Compares the int session id before the object fields, so objects with different sessions
        // are told apart without touching the lists.
        return this.bookingSessionId == bookingSlotDomainModel.bookingSessionId && Intrinsics.areEqual((Object) this.day, (Object) bookingSlotDomainModel.day) && Intrinsics.areEqual((Object) this.timeStart, (Object) bookingSlotDomainModel.timeStart) && Intrinsics.areEqual((Object) this.timeEnd, (Object) bookingSlotDomainModel.timeEnd) && Intrinsics.areEqual((Object) this.place, (Object) bookingSlotDomainModel.place) && Intrinsics.areEqual((Object) this.filters, (Object) bookingSlotDomainModel.filters);
    }

    public int hashCode() {
        // Fields fold as hash*31 + field in the same order equals compares them.
        return (((((((((this.bookingSessionId * 31) + this.day.hashCode()) * 31) + this.timeStart.hashCode()) * 31) + this.timeEnd.hashCode()) * 31) + this.place.hashCode()) * 31) + this.filters.hashCode();
    }

    public String toString() {
        return "BookingSlotDomainModel(bookingSessionId=" + this.bookingSessionId + ", day=" + this.day + ", timeStart=" + this.timeStart + ", timeEnd=" + this.timeEnd + ", place=" + this.place + ", filters=" + this.filters + ')';
    }
}
