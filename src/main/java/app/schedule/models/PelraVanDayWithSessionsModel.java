/*
 * Pairs a non-null calendar day with the sessions on it, stored as a raw List. Equality and the
 * hash combine the day with the list's element-wise comparison.
 */
package app.schedule.models;

import app.agenda2.CalendarDay;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class PelraVanDayWithSessionsModel {
    public final CalendarDay day;
    public final List sessions;

    public PelraVanDayWithSessionsModel(CalendarDay day, ArrayList sessions) {
        // Only day is null-checked, but hashCode also dereferences sessions, so it needs a
        // non-null list.
        Intrinsics.checkNotNullParameter(day, "day");
        this.day = day;
        this.sessions = sessions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelraVanDayWithSessionsModel)) {
            return false;
        }
        PelraVanDayWithSessionsModel otherPelraVanDayWithSessionsDomainModel = (PelraVanDayWithSessionsModel)other;
        if (!Intrinsics.areEqual(day, otherPelraVanDayWithSessionsDomainModel.day)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessions, otherPelraVanDayWithSessionsDomainModel.sessions)) {
            // List equality is positional, so two models with the same day and the same sessions
            // in a different order are not equal.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A day hash of 4 and a list hash of 1 give 4*31+1 = 125.
        return (day.hashCode() * 31) + sessions.hashCode();
    }

    @Override
    public final String toString() {
        return "PelraVanDayWithSessionsDomainModel(day=" + day + ", sessions=" + sessions + ')';
    }

}
