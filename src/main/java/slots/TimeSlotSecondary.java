/*
 * Second TimeSlotBase variant with the same rule: a null slot is stored by super(), then
 * construction throws.
 */
package slots;

import kotlin.jvm.internal.Intrinsics;

import app.schedule.models.PelraVanTimeSlotDomainModel;

public final class TimeSlotSecondary extends TimeSlotBase {

    public TimeSlotSecondary(PelraVanTimeSlotDomainModel timeSlot) {
        super(timeSlot);
        Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");
    }
}
