/*
 * A single shared marker for a chat header reading today.
 */
package dates;

import datedisplay.FormattedDate;

/** A message sent today. */
public final class TodayDate extends FormattedDate {
    public static final TodayDate instance = new TodayDate();

    private TodayDate() {
    }
}
