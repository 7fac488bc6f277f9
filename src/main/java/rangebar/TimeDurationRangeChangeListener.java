/*
 * Range-change listener for the duration bar that treats the left value as minutes. On each range
 * change it labels the left thumb as minutes, whole hours, or hours plus minutes, using string
 * resources. When the second callback reports true, it converts the left thumb's reading to
 * milliseconds. It then passes that to the duration bar's update listener, if one is set.
 */
package rangebar;

import com.jaygoo.widget.RangeSeekBar;
import com.quaderel.app.ui.widget.pelravan.TimeDurationRangeBar;
import com.quaderel.viamedica.R;

import app.ui.util.CommonUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import seekbar.OnRangeChangedListener;

public final class TimeDurationRangeChangeListener implements OnRangeChangedListener {
    public final RangeSeekBar bar;
    public final TimeDurationRangeBar durationBar;

    public TimeDurationRangeChangeListener(RangeSeekBar rangeSeekBar, TimeDurationRangeBar timeDurationRangeBar) {
        this.bar = rangeSeekBar;
        this.durationBar = timeDurationRangeBar;
    }

    @Override
    public final void a(RangeSeekBar rangeSeekBar, float f, float f2) {
        Intrinsics.checkNotNullParameter(rangeSeekBar, "view");
        RangeSeekBar bar = this.bar;
        String text;
        // Values below 60 show minutes only; for example, 45.4 rounds to 45.
        if (f < 60.0F) {
            String string = bar.getContext().getString(R.string.time_duration_minutes);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.time_duration_minutes)");
            text = CommonUtils.formatChecked(new Object[]{MathKt.roundToInt(f)}, 1, string, "format(this, *args)");
        } else if (MathKt.roundToInt(f) % 60.0F == 0.0F) {
            String string = bar.getContext().getString(R.string.time_duration_hours);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.time_duration_hours)");
            text = CommonUtils.formatChecked(new Object[]{MathKt.roundToInt(f) / 60}, 1, string, "format(this, *args)");
        } else {
            String string = bar.getContext().getString(R.string.time_duration_hours_and_minutes);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ration_hours_and_minutes)");
            Object[] args = new Object[2];
            float minutesPerHour = 60;
            // Hours are truncated and minutes rounded separately, so 89.6 gives 1 hour and 30
            // minutes.
            args[0] = (int) (f / minutesPerHour);
            args[1] = MathKt.roundToInt(f % minutesPerHour);
            text = CommonUtils.formatChecked(args, 2, string, "format(this, *args)");
        }
        bar.getLeftSeekBar().F = text;
    }

    @Override
    public final void b(RangeSeekBar rangeSeekBar, boolean z) {
        Intrinsics.checkNotNullParameter(rangeSeekBar, "view");
        // Only a true flag triggers the update; a false one does nothing.
        if (z) {
            Function1 durationUpdateListener = this.durationBar.durationUpdateListener;
            if (durationUpdateListener != null) {
                // Minutes become milliseconds, so 90 becomes 90*60*1000 = 5400000. The reading is
                // cast to long first, so the product is computed in long.
                durationUpdateListener.invoke((long) rangeSeekBar.getLeftSeekBar().e() * 60 * 1000);
            }
        }
    }

    @Override
    public final void c(RangeSeekBar rangeSeekBar) {
        Intrinsics.checkNotNullParameter(rangeSeekBar, "view");
    }
}
