/*
 * Custom view that edits one day's availability window with a two-thumb range seek bar.
 * setAvailability must run before getAvailability. It records the day, sets the bar's range from
 * that day's time span in the configured time zone, and places both thumbs. getAvailability turns
 * the thumb readings back into a Sponsor with ordered start and end. Bar values are timestamps
 * divided by 100000, and both directions use that scale. The constructor styles both thumbs in the
 * event's main color and attaches a listener that labels them with times.
 */
package rangebar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.agenda2.CalendarDay;

import com.jaygoo.widget.RangeSeekBar;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import androidx.core.content.ContextCompat;

import dates.DateUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import app.venues.ClickListener;

import kotlin.jvm.internal.Intrinsics;
import unavailability.Sponsor;

import java.util.LinkedHashMap;

import seekbar.SeekBar;

public final class AvailabilityRangeBar extends FrameLayout {
    public static final int TICK_MARK_NONE;
    public CalendarDay _day;
    public final String timeZoneId;
    /**
     * Maps view ids to views already found by findViewCached.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    static {
        TICK_MARK_NONE = 0;
    }

    public AvailabilityRangeBar(Context context, EventColorsDomainModel eventColorsDomainModel, String timeZoneId) {
        super(context);
        this.timeZoneId = timeZoneId;
        inflate(context, R.layout.layout_availability_range_bar, this);
        RangeSeekBar rangeSeekBar = (RangeSeekBar) findViewCached(R.id.availability_range_bar);
        rangeSeekBar.setSeekBarMode(2);
        // The 96 steps split whatever range setAvailability sets into equal parts. Over a 24-hour
        // range that is 15 minutes per step.
        rangeSeekBar.setSteps(96);
        rangeSeekBar.setStepsColor(ContextCompat.getColor(context, R.color.transparent));
        rangeSeekBar.setStepsHeight(bq.a_2.dpToPx(1));
        rangeSeekBar.setStepsWidth(bq.a_2.dpToPx(1));
        rangeSeekBar.setStepsAutoBonding(true);
        rangeSeekBar.setTickMarkMode(0);
        // Color.parseColor throws IllegalArgumentException if mainColor is not a parsable color
        // string, which aborts construction.
        String color = eventColorsDomainModel.mainColor;
        rangeSeekBar.setProgressColor(Color.parseColor(color));
        SeekBar rightSeekBar = rangeSeekBar.getRightSeekBar();
        rightSeekBar.a = 3;
        rightSeekBar.n = bq.a_2.dpToPx(8);
        rightSeekBar.m = bq.a_2.dpToPx(8);
        rightSeekBar.k = bq.a_2.dpToPx(8);
        rightSeekBar.l = bq.a_2.dpToPx(8);
        rightSeekBar.c = bq.a_2.dpToPx(40);
        rightSeekBar.b = bq.a_2.dpToPx(20);
        rightSeekBar.h = Color.parseColor(color);
        rightSeekBar.j_3 = ContextCompat.getColor(context, R.color.background);
        SeekBar leftSeekBar = rangeSeekBar.getLeftSeekBar();
        leftSeekBar.a = 3;
        leftSeekBar.n = bq.a_2.dpToPx(8);
        leftSeekBar.m = bq.a_2.dpToPx(8);
        leftSeekBar.k = bq.a_2.dpToPx(8);
        leftSeekBar.l = bq.a_2.dpToPx(8);
        leftSeekBar.c = bq.a_2.dpToPx(40);
        leftSeekBar.b = bq.a_2.dpToPx(20);
        leftSeekBar.h = Color.parseColor(color);
        leftSeekBar.j_3 = ContextCompat.getColor(context, R.color.background);
        // The listener relabels the thumbs with clock times on each range change.
        rangeSeekBar.setOnRangeChangedListener(new AvailabilityRangeChangeListener(rangeSeekBar, context, this));
    }

    /**
     * Checks the cache first and falls back to findViewById, caching only non-null results. A
     * missing view is therefore searched for again on every call.
     */
    public final View findViewCached(int i) {
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                this.viewCache.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final Sponsor getAvailability() {
        RangeSeekBar rangeSeekBar = (RangeSeekBar) findViewCached(R.id.availability_range_bar);
        CalendarDay calendarDay = this._day;
        // Throws when setAvailability has not yet set the day.
        if (calendarDay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_day");
            throw null;
        }
        // Each reading is narrowed from float to long, dropping any fraction, then multiplied by
        // 100000. min and max put the two in order, so readings 17000 and 16000 give start
        // 1600000000 and end 1700000000.
        long left = (long) rangeSeekBar.getLeftSeekBar().e();
        long scale = 100000;
        long min = Math.min(left * scale, ((long) rangeSeekBar.getRightSeekBar().e()) * scale);
        long max = Math.max(((long) rangeSeekBar.getLeftSeekBar().e()) * scale, ((long) rangeSeekBar.getRightSeekBar().e()) * scale);
        return new Sponsor(calendarDay, min, max);
    }

    public final void setAvailability(Sponsor sponsor) {
        Intrinsics.checkNotNullParameter(sponsor, "availability");
        CalendarDay day = sponsor.day;
        this._day = day;
        org.joda.time.format.DateTimeFormatter formatter = DateUtils.FORMATTER;
        // day comes straight from the argument, so this fails only when the Sponsor carries a null
        // day.
        if (day == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_day");
            throw null;
        }
        // The range bounds and the Sponsor's start and end are all divided by 100000 with integer
        // division. For example, 1600000000000 becomes 16000000, and any remainder below 100000 is
        // dropped.
        Pair timeRange = DateUtils.getTimeRange(day, this.timeZoneId);
        RangeSeekBar rangeSeekBar = (RangeSeekBar) findViewCached(R.id.availability_range_bar);
        long longValue = ((Number) timeRange.getFirst()).longValue();
        long scale = 100000;
        rangeSeekBar.h(longValue / scale, ((Number) timeRange.getSecond()).longValue() / scale, rangeSeekBar.H);
        rangeSeekBar.g(sponsor.start / scale, sponsor.end / scale);
    }

    public final void setOnDeleteClickListener(Function1 onClickListener) {
        // The delete button gets a shared ClickListener built from code 12, the given callback and
        // this view.
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        ((ImageView) findViewCached(R.id.availability_delete_button)).setOnClickListener(new ClickListener(12, onClickListener, this));
    }
}
