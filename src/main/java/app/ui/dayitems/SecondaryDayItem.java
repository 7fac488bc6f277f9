/*
 * DayItem subtype that adds no state and rejects a null day, so it differs from PrimaryDayItem
 * only by type.
 */
package app.ui.dayitems;

import app.agenda2.CalendarDay;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryDayItem extends DayItem {
    public SecondaryDayItem(CalendarDay day) {
        super(day);
        Intrinsics.checkNotNullParameter(day, "day");
    }
}
