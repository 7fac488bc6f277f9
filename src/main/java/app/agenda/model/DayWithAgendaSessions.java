/*
 * Value pair of one CalendarDay and its list of agenda sessions, with equality, hashing and text
 * all built from both fields.
 */
package app.agenda.model;

import java.util.ArrayList;
import java.util.List;

import app.agenda2.CalendarDay;
import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class DayWithAgendaSessions {

    public final CalendarDay day;
    public final List agendaSessions;

    /**
     * Keeps the given ArrayList itself rather than a copy, so later changes to that list show
     * through agendaSessions and change equals and hashCode.
     */
    public DayWithAgendaSessions(CalendarDay CalendarDay, ArrayList arrayList) {
        this.day = CalendarDay;
        this.agendaSessions = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayWithAgendaSessions)) {
            return false;
        }
        DayWithAgendaSessions dayWithAgendaSessions = (DayWithAgendaSessions) obj;
        if (!Intrinsics.areEqual(this.day, dayWithAgendaSessions.day)) {
            return false;
        }
        return Intrinsics.areEqual(this.agendaSessions, dayWithAgendaSessions.agendaSessions);
    }

    @Override
    public final int hashCode() {
        // Hashes day.id rather than the day's own hashCode, and needs both fields non-null.
        // Example: id 3 with an empty list gives 1 + 3 * 31 = 94, because an empty list hashes to
        // 1.
        return this.agendaSessions.hashCode() + (this.day.id * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DayWithAgendaSessionsDomainModel(day=");
        sb.append(this.day);
        sb.append(", agendaSessions=");
        return NavigationHelpers.appendListChar(sb, this.agendaSessions, ')');
    }
}
