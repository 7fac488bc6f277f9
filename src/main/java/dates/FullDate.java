package dates;

import datedisplay.FormattedDate;

/** A message sent in another year, with its full date text. */
public final class FullDate extends FormattedDate {
    public final String text;

    public FullDate(String text) {
        this.text = text;
    }
}
