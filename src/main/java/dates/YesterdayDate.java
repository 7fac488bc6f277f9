/*
 * A single shared marker, with no text, for yesterday's chat header.
 */
package dates;

import datedisplay.FormattedDate;

/** A message sent yesterday. */
public final class YesterdayDate extends FormattedDate {
    public static final YesterdayDate instance = new YesterdayDate();

    private YesterdayDate() {
    }
}
