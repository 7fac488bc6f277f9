/*
 * Pairs one calendar day with the bookable slots on it, compared as a value over both fields.
 */
package booking;

import java.util.ArrayList;
import java.util.List;

import app.agenda2.CalendarDay;
import kotlin.jvm.internal.Intrinsics;

public final class BookingDayWithSlotsDomainModel {
    public final CalendarDay day;
    public final List<BookingSlotDomainModel> slots;

    public BookingDayWithSlotsDomainModel(CalendarDay calendarDay, ArrayList<BookingSlotDomainModel> list) {
        // Rejects a null day; the slot list is not checked, and hashCode calls slots.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(calendarDay, "day");
        this.day = calendarDay;
        // The list is shared with the caller rather than copied, so mutating it afterwards alters
        // this object's equality and hash.
        this.slots = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingDayWithSlotsDomainModel)) {
            return false;
        }
        BookingDayWithSlotsDomainModel bookingDayWithSlotsDomainModel = (BookingDayWithSlotsDomainModel) obj;
        return Intrinsics.areEqual((Object) this.day, (Object) bookingDayWithSlotsDomainModel.day) && Intrinsics.areEqual((Object) this.slots, (Object) bookingDayWithSlotsDomainModel.slots);
    }

    public int hashCode() {
        // Example: day hash 5 and a list holding one slot of hash 7 (list hash 31+7 = 38) give
        // 5*31+38 = 193.
        return (this.day.hashCode() * 31) + this.slots.hashCode();
    }

    public String toString() {
        return "BookingDayWithSlotsDomainModel(day=" + this.day + ", slots=" + this.slots + ')';
    }
}
