/*
 * RecyclerView view holder for a time slot, plus a static formatter that turns a slot into two
 * lines of text: the start time, then the slot's length. The length is derived from the start and
 * end timestamps in whole minutes. It is shown with either a minutes-only or an hours-and-minutes
 * string resource. The formatter reads none of the holder's fields.
 */
package slots;

import android.view.View;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.schedule.models.PelraVanTimeSlotDomainModel;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import com.quaderel.app.ui.event.booking.reservation.Duration;

import kotlin.NoWhenBranchMatchedException;

import dates.DateUtils;
import com.quaderel.app.ui.event.booking.reservation.DurationHoursMinutes;
import com.quaderel.app.ui.event.booking.reservation.DurationMinutes;

import app.ui.util.CommonUtils;

public final class TimeSlotViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields start null until assigned. TimeSlotClickListener reads timeSlot on each click
     * and throws while it is still null.
     */
    public PelraVanTimeSlotDomainModel timeSlot;
    public String label;
    public EventColorsDomainModel eventColors;

    public TimeSlotViewHolder(View itemView) {
        super(itemView);
    }

    public static String formatTimeSlot(PelraVanTimeSlotDomainModel timeSlot, Context context, String label) {
        Intrinsics.checkNotNullParameter(timeSlot, "timeSlot");

        // This follows the user's 12-hour or 24-hour setting for the given context.
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        org.joda.time.format.DateTimeFormatter formatter = DateUtils.FORMATTER;
        long startTimestamp = timeSlot.startTimestamp;
        String startText = DateUtils.formatTimestamp(startTimestamp, is24HourFormat, label);

        // The span in milliseconds becomes whole minutes, truncated: 5,400,000 ms gives 90, and
        // 59,999 ms gives 0.
        int durationMinutes = (int) ((timeSlot.endTimestamp - startTimestamp) / 60000);
        Duration duration;
        // A span under an hour stays in minutes, so 45 becomes DurationMinutes(45), and a negative
        // span also lands here. Otherwise 90 splits into 1 hour and 30 minutes via / 60 and % 60.
        if (durationMinutes < 60) {
            duration = new DurationMinutes(durationMinutes);
        } else {
            duration = new DurationHoursMinutes(durationMinutes / 60, durationMinutes % 60);
        }

        String durationText;
        if (duration instanceof DurationHoursMinutes) {
            String durationFormat = context.getString(R.string.time_duration_hours_and_minutes);
            Intrinsics.checkNotNullExpressionValue(durationFormat, "context.getString(R.stri…ration_hours_and_minutes)");
            // Hours are passed first and minutes second, so the resource's placeholders are filled
            // in that order.
            Object[] args = new Object[2];
            DurationHoursMinutes hoursMinutes = (DurationHoursMinutes) duration;
            args[0] = hoursMinutes.hours;
            args[1] = hoursMinutes.minutes;

            durationText = CommonUtils.formatChecked(args, 2, durationFormat, "format(this, *args)");
        } else {
            // With the construction above this never triggers, since duration is always one of the
            // two types.
            if (!(duration instanceof DurationMinutes)) {
                throw new NoWhenBranchMatchedException();
            }

            String durationFormat = context.getString(R.string.time_duration_minutes);
            Intrinsics.checkNotNullExpressionValue(durationFormat, "context.getString(R.string.time_duration_minutes)");
            durationText = CommonUtils.formatChecked(new Object[]{((DurationMinutes) duration).minutes}, 1, durationFormat, "format(this, *args)");
        }

        return startText + "\n" + durationText;
    }
}
