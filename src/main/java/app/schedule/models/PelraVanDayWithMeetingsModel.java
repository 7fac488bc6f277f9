/*
 * Pairs a non-null calendar day with the meetings on it, stored as a raw List. Equality and the
 * hash combine the day with the list's element-wise comparison.
 */
package app.schedule.models;

import app.agenda2.CalendarDay;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class PelraVanDayWithMeetingsModel {
    public final CalendarDay day;
    public final List meetings;

    public PelraVanDayWithMeetingsModel(CalendarDay day, ArrayList meetings) {
        // Only day is null-checked, but hashCode also dereferences meetings, so it needs a
        // non-null list.
        Intrinsics.checkNotNullParameter(day, "day");
        this.day = day;
        this.meetings = meetings;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelraVanDayWithMeetingsModel)) {
            return false;
        }
        PelraVanDayWithMeetingsModel otherPelraVanDayWithMeetingsDomainModel = (PelraVanDayWithMeetingsModel)other;
        if (!Intrinsics.areEqual(day, otherPelraVanDayWithMeetingsDomainModel.day)) {
            return false;
        }
        if (!Intrinsics.areEqual(meetings, otherPelraVanDayWithMeetingsDomainModel.meetings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier combine: a day hash of 2 and a list hash of 5 give 2*31+5 = 67.
        return (day.hashCode() * 31) + meetings.hashCode();
    }

    @Override
    public final String toString() {
        return "PelraVanDayWithMeetingsDomainModel(day=" + day + ", meetings=" + meetings + ')';
    }

}
