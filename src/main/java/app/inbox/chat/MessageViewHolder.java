/*
 * Base RecyclerView holder for chat messages. Subclasses decide where the message text and
 * timestamp are shown, and this class adds formatRelativeDate, which turns a date string into a
 * label relative to the current moment. The method first sorts the date into today, yesterday,
 * same year or another year. It then renders each kind as a string resource or a DateUtils format.
 */
package app.inbox.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.viamedica.R;

import datedisplay.FormattedDate;

import dates.DateUtils;
import dates.DayWithMonthDate;
import dates.FullDate;
import dates.TodayDate;
import dates.YesterdayDate;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    public abstract void setMessage(String message);
    public abstract void setTimestamp(String timestamp);
    public MessageViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * The date is converted with DateUtils.toMillis and compared with a new DateTime for now in
     * the default time zone, so the same input can give a different label depending on when it is
     * bound.
     */
    public final String formatRelativeDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        long millis = DateUtils.toMillis(date);
        DateTime dateTime = new DateTime();
        DateTime dateTime2 = new DateTime(millis);
        DateTime.Property property = dateTime2.dayOfYear();
        DateTime.Property property2 = dateTime.dayOfYear();
        FormattedDate displayDate;
        // Today needs both the same day of the year and the same year. For example, day 64 of this
        // year is today only while now is also on day 64 of this year.
        if (Intrinsics.areEqual(property, property2) && dateTime2.getYear() == dateTime.getYear()) {
            displayDate = TodayDate.instance;
        } else {
            DateTime.Property property3 = dateTime2.dayOfYear();
            // Yesterday is measured against now minus one day, using that day's own year. So a
            // message from the last day of a year still reads as yesterday on the first day of the
            // next year.
            DateTime dayBefore = dateTime.minusDays(1);
            DateTime.Property property4 = dayBefore.dayOfYear();
            if (Intrinsics.areEqual(property3, property4) && dateTime2.getYear() == dayBefore.getYear()) {
                displayDate = YesterdayDate.instance;
            } else {
                DateTime.Property property5 = dateTime2.year();
                DateTime.Property property6 = dateTime.year();
                // Other dates in the current year get the day-with-month format. Dates in any
                // other year, past or future, get the full default format.
                if (Intrinsics.areEqual(property5, property6)) {
                    String formatted = DateUtils.daysWithMonthFormat.print(millis);
                    Intrinsics.checkNotNullExpressionValue(formatted, "_daysWithMonthFormat.print(timestamp)");
                    displayDate = new DayWithMonthDate(formatted);
                } else {
                    String formatted2 = DateUtils.dateDefaultFormat.print(millis);
                    Intrinsics.checkNotNullExpressionValue(formatted2, "_dateDefaultFormat.print…mestamp\n                )");
                    displayDate = new FullDate(formatted2);
                }
            }
        }
        // Today and yesterday come from localized string resources, and the other two kinds return
        // their preformatted text unchanged.
        if (displayDate instanceof TodayDate) {
            String string = this.itemView.getContext().getResources().getString(R.string.time_today);
            Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc…ring(R.string.time_today)");
            return string;
        }
        if (displayDate instanceof YesterdayDate) {
            String string2 = this.itemView.getContext().getResources().getString(R.string.time_yesterday);
            Intrinsics.checkNotNullExpressionValue(string2, "itemView.context.resourc…(R.string.time_yesterday)");
            return string2;
        }
        if (displayDate instanceof DayWithMonthDate) {
            return ((DayWithMonthDate) displayDate).text;
        }
        if (!(displayDate instanceof FullDate)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((FullDate) displayDate).text;
    }
}
