/*
 * Row item wrapping a single non-null time slot. Equality, hashing and text all delegate to that
 * slot.
 */
package slots;

import kotlin.jvm.internal.Intrinsics;

import app.schedule.models.PelraVanTimeSlotDomainModel;

public final class TimeSlotItem extends TimeRowItem {

    public final PelraVanTimeSlotDomainModel timeSlot;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeSlotItem)) return false;
        TimeSlotItem timeSlotItem = (TimeSlotItem) other;
        if (!Intrinsics.areEqual(this.timeSlot, timeSlotItem.timeSlot)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.timeSlot.hashCode();
    }

    @Override
    public String toString() {
        return "Time(timeSlot=" + this.timeSlot + ")";
    }

    public TimeSlotItem(PelraVanTimeSlotDomainModel timeSlot) {
        super();
        // The null check runs before the field is set, so a null slot stops construction and
        // hashCode can rely on a non-null field.
        Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
        this.timeSlot = timeSlot;
    }
}
