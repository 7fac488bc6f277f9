package dates;

import datedisplay.FormattedDate;

/** A message sent earlier this year, with its day and month text. */
public final class DayWithMonthDate extends FormattedDate {
    public final String text;

    public DayWithMonthDate(String text) {
        this.text = text;
    }
}
