/*
 * Abstract holder of one time slot model, assigned once in the constructor without a null check.
 */
package slots;

import app.schedule.models.PelraVanTimeSlotDomainModel;

public abstract class TimeSlotBase {

    public final PelraVanTimeSlotDomainModel timeSlot;

    public TimeSlotBase(PelraVanTimeSlotDomainModel pelraVanTimeSlotDomainModel) {
        this.timeSlot = pelraVanTimeSlotDomainModel;
    }
}
