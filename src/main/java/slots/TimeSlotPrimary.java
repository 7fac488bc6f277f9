/*
 * TimeSlotBase variant that rejects a null slot. The check runs after super() has stored the slot,
 * then throws.
 */
package slots;

import kotlin.jvm.internal.Intrinsics;

import app.schedule.models.PelraVanTimeSlotDomainModel;

public final class TimeSlotPrimary extends TimeSlotBase {

    public TimeSlotPrimary(PelraVanTimeSlotDomainModel timeSlot) {
        super(timeSlot);
        Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
    }
}
