/*
 * Abstract base for list items that each carry one calendar day, fixed at construction.
 */
package app.ui.dayitems;

import app.agenda2.CalendarDay;

public abstract class DayItem {

    public final CalendarDay day;

    public DayItem(CalendarDay calendarDay) {
        this.day = calendarDay;
    }
}
