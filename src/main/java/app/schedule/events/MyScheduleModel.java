/*
 * Groups the agenda items for one calendar day; items must be non-null, while day may be null.
 * Equality compares day first and then the item list, so two models holding the same items in a
 * different order are not equal.
 */
package app.schedule.events;

import app.agenda2.CalendarDay;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class MyScheduleModel {
    public final CalendarDay day;
    public final List<AgendaItem> items;

    /**
     * Only items is checked for null here; day is stored as given, which is why equals and
     * hashCode treat it as nullable.
     */
    public MyScheduleModel(CalendarDay day, List<AgendaItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.day = day;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyScheduleModel)) {
            return false;
        }
        MyScheduleModel otherMyScheduleDomainModel = (MyScheduleModel)other;
        if (!Intrinsics.areEqual(day, otherMyScheduleDomainModel.day)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, otherMyScheduleDomainModel.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null day, which the constructor accepts, hashes as zero.
        return ((day == null ? 0 : day.hashCode()) * 31) + items.hashCode();
    }

    @Override
    public final String toString() {
        return "MyScheduleDomainModel(day=" + day + ", items=" + items + ')';
    }

}
