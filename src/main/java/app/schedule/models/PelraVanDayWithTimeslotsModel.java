/*
 * Holds one non-null calendar day with two separate raw lists of time slots, the common ones and
 * the others. Equality and hashing cover the day and both lists, and the lists are not
 * interchangeable: moving the slots into the other list gives an unequal model unless the two
 * lists are equal.
 */
package app.schedule.models;

import app.agenda2.CalendarDay;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class PelraVanDayWithTimeslotsModel {
    public final CalendarDay day;
    public final List commonTimeSlots;
    public final List otherTimeSlots;

    public PelraVanDayWithTimeslotsModel(CalendarDay day, ArrayList commonTimeSlots, ArrayList otherTimeSlots) {
        // Only day is null-checked, but hashCode dereferences both lists, so both must be
        // non-null.
        Intrinsics.checkNotNullParameter(day, "day");
        this.day = day;
        this.commonTimeSlots = commonTimeSlots;
        this.otherTimeSlots = otherTimeSlots;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelraVanDayWithTimeslotsModel)) {
            return false;
        }
        PelraVanDayWithTimeslotsModel otherPelraVanDayWithTimeslotsDomainModel = (PelraVanDayWithTimeslotsModel)other;
        if (!Intrinsics.areEqual(day, otherPelraVanDayWithTimeslotsDomainModel.day)) {
            return false;
        }
        if (!Intrinsics.areEqual(commonTimeSlots, otherPelraVanDayWithTimeslotsDomainModel.commonTimeSlots)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherTimeSlots, otherPelraVanDayWithTimeslotsDomainModel.otherTimeSlots)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds day, then the common list, then the other list: hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (((day.hashCode() * 31) + commonTimeSlots.hashCode()) * 31) + otherTimeSlots.hashCode();
    }

    @Override
    public final String toString() {
        return "PelraVanDayWithTimeslotsDomainModel(day=" + day + ", commonTimeSlots=" + commonTimeSlots + ", otherTimeSlots=" + otherTimeSlots + ')';
    }

}
