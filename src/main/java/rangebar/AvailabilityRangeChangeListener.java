/*
 * Range-change listener for the availability bar that rewrites both thumbs' labels as clock times.
 * Each bar value is multiplied by 100000 to recover a timestamp. DateUtils then formats it in the
 * bar's time zone, using the device's 12- or 24-hour setting. The other two callbacks only check
 * their view argument.
 */
package rangebar;

import android.content.Context;
import android.text.format.DateFormat;

import com.jaygoo.widget.RangeSeekBar;

import dates.DateUtils;

import kotlin.jvm.internal.Intrinsics;
import seekbar.OnRangeChangedListener;
import seekbar.SeekBar;

public final class AvailabilityRangeChangeListener implements OnRangeChangedListener {
    public final RangeSeekBar bar;
    public final Context context;
    public final AvailabilityRangeBar rangeBar;

    public AvailabilityRangeChangeListener(RangeSeekBar rangeSeekBar, Context context, AvailabilityRangeBar availabilityRangeBar) {
        this.bar = rangeSeekBar;
        this.context = context;
        this.rangeBar = availabilityRangeBar;
    }

    @Override
    public final void a(RangeSeekBar rangeSeekBar, float f, float f2) {
        Intrinsics.checkNotNullParameter(rangeSeekBar, "view");
        RangeSeekBar bar = this.bar;
        SeekBar leftSeekBar = bar.getLeftSeekBar();
        org.joda.time.format.DateTimeFormatter formatter = DateUtils.FORMATTER;
        long scale = 100000;
        Context context = this.context;
        // The 24-hour setting is read on every call, so a change in system settings shows on the
        // next range change.
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        AvailabilityRangeBar rangeBar = this.rangeBar;
        // Each float is truncated to long before scaling, so 16000000.7 becomes 16000000 and then
        // 1600000000000.
        leftSeekBar.F = DateUtils.formatTimestamp(((long) f) * scale, is24HourFormat, rangeBar.timeZoneId);
        bar.getRightSeekBar().F = DateUtils.formatTimestamp(((long) f2) * scale, DateFormat.is24HourFormat(context), rangeBar.timeZoneId);
    }

    @Override
    public final void b(RangeSeekBar rangeSeekBar, boolean z) {
        Intrinsics.checkNotNullParameter(rangeSeekBar, "view");
    }

    @Override
    public final void c(RangeSeekBar rangeSeekBar) {
        Intrinsics.checkNotNullParameter(rangeSeekBar, "view");
    }
}
