/*
 * Binds treasure hunt prizes into a RecyclerView list. Each row shows the prize name, its points
 * with a sign, a completion icon tinted by whether the current user scanned it, and optional
 * usage-limit and time-window labels. As a ListAdapter it takes its items from submitted lists and
 * compares them with a shared diff callback. Both onBindViewHolder overloads route into bind,
 * which rebuilds the whole row every time.
 */
package app.treasurehunt.prizes;

import android.content.res.ColorStateList;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import app.navigation.NavigationHelpers;

import app.ui.diff.ItemDiffCallback;

import bq.a_2;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel;
import com.quaderel.viamedica.R;

import dates.DateUtils;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class TreasureHuntPrizesAdapter extends ListAdapter<TreasureHuntTreasureDomainModel, EmptyTreasureHuntHolder> {
    /**
     * One static diff callback serves every adapter instance.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(5);
    public final EventColorsDomainModel eventColors;

    public TreasureHuntPrizesAdapter(EventColorsDomainModel eventColorsDomainModel) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(eventColorsDomainModel, "_eventColors");
        // The colors are required at construction and checked non-null again in each bind.
        this.eventColors = eventColorsDomainModel;
    }

    public final void bind(EmptyTreasureHuntHolder emptyTreasureHuntHolder, int i11) {
        Intrinsics.checkNotNullParameter(emptyTreasureHuntHolder, "holder");
        Object item = getItem(i11);
        // getItem reads the position from the current submitted list; a null item fails here
        // before any view is touched.
        Intrinsics.checkNotNull(item);
        TreasureHuntTreasureDomainModel treasureHuntTreasureDomainModel = (TreasureHuntTreasureDomainModel) item;
        Intrinsics.checkNotNullParameter(this.eventColors, "eventColors");
        View itemView = emptyTreasureHuntHolder.itemView;
        ((TextView) itemView.findViewById(R.id.item_th_prize_name_text_view)).setText(treasureHuntTreasureDomainModel.name);
        TextView pointsView = (TextView) itemView.findViewById(R.id.item_th_prize_points_text_view);
        int points = treasureHuntTreasureDomainModel.points;
        // Negative values already print their minus sign, so only zero and positive values take
        // the plus prefix: -3 shows as -3, while 5 is passed to concatInt with "+".
        pointsView.setText(points < 0 ? String.valueOf(points) : NavigationHelpers.concatInt("+", points));
        View completionView = (ImageView) itemView.findViewById(R.id.item_th_prize_completion_image_view);
        // Marigold marks a prize this user has scanned and the disabled-button color marks one not
        // yet scanned. The tint is set on every bind, so a recycled row never keeps the previous
        // prize's state.
        completionView.setBackgroundTintList(treasureHuntTreasureDomainModel.scannedByMe
                ? ColorStateList.valueOf(ContextCompat.getColor(completionView.getContext(), R.color.marigold))
                : ColorStateList.valueOf(ContextCompat.getColor(completionView.getContext(), R.color.disabled_button_color)));
        Integer usageLimit = treasureHuntTreasureDomainModel.scanLimit;
        // The usage label is filled in only when a scan limit exists; both branches act on the
        // view explicitly because rows are reused.
        if (usageLimit != null) {
            TextView usageView = (TextView) itemView.findViewById(R.id.item_th_usage_limit_text_view);
            Intrinsics.checkNotNullExpressionValue(usageView, "bind$lambda$3$lambda$1");
            a_2.visible(usageView);
            String string = usageView.getContext().getString(R.string.treasure_hunt_treasure_usage_limit_label);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026easure_usage_limit_label)");
            // The limit is the single format argument of the localized usage label.
            String label = String.format(string, Arrays.copyOf(new Object[]{usageLimit}, 1));
            Intrinsics.checkNotNullExpressionValue(label, "format(this, *args)");
            usageView.setText(label);
        } else {
            TextView usageView = (TextView) itemView.findViewById(R.id.item_th_usage_limit_text_view);
            Intrinsics.checkNotNullExpressionValue(usageView, "item_th_usage_limit_text_view");
            a_2.gone(usageView);
        }
        Long timeLimitFrom = treasureHuntTreasureDomainModel.startTimeUTC;
        // The time window depends on the start time; when a start time is present the end time
        // must be too, or the check on the end fails.
        if (timeLimitFrom != null) {
            TextView timeView = (TextView) itemView.findViewById(R.id.item_th_time_limit_text_view);
            Intrinsics.checkNotNullExpressionValue(timeView, "bind$lambda$3$lambda$2");
            a_2.visible(timeView);
            String string = timeView.getContext().getString(R.string.treasure_hunt_treasure_time_limit_label);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026reasure_time_limit_label)");
            Object[] args = new Object[1];
            org.joda.time.format.DateTimeFormatter formatter = DateUtils.FORMATTER;
            long start = timeLimitFrom;
            Long timeLimitTo = treasureHuntTreasureDomainModel.endTimeUTC;
            Intrinsics.checkNotNull(timeLimitTo);
            long end = timeLimitTo;
            // The device's 24-hour setting chooses between the HH:mm and hh:mm a patterns.
            boolean is24HourFormat = DateFormat.is24HourFormat(timeView.getContext());
            // Both UTC millisecond values are shown in the device's default time zone.
            DateTime startTime = new DateTime(start).withZone(DateTimeZone.getDefault());
            DateTime endTime = new DateTime(end).withZone(DateTimeZone.getDefault());
            String range;
            // when both times fall on the same date, the date is shown only after the end time
            if (startTime.getDayOfMonth() == endTime.getDayOfMonth()
                    && Intrinsics.areEqual(startTime.monthOfYear(), endTime.monthOfYear())
                    && startTime.getYear() == endTime.getYear()) {
                if (is24HourFormat) {
                    // Example: 09:00 to 17:30 on one day renders as 09:00, a dash, then 17:30
                    // followed by the end's day, month abbreviation and year; upper-casing puts
                    // the month abbreviation in capitals.
                    range = (startTime.toString("HH:mm") + " - " + endTime.toString("HH:mm dd MMM yyyy")).toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(range, "this as java.lang.String).toUpperCase()");
                } else {
                    // In 12-hour mode the AM/PM marker is also upper-cased.
                    range = (startTime.toString("hh:mm a") + " - " + endTime.toString("hh:mm a dd MMM yyyy")).toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(range, "this as java.lang.String).toUpperCase()");
                }
            } else if (is24HourFormat) {
                // Different dates, even one day apart, print the full time and date on both sides.
                range = (startTime.toString("HH:mm dd MMM yyyy") + " - " + endTime.toString("HH:mm dd MMM yyyy")).toUpperCase();
                Intrinsics.checkNotNullExpressionValue(range, "this as java.lang.String).toUpperCase()");
            } else {
                range = (startTime.toString("hh:mm a dd MMM yyyy") + " - " + endTime.toString("hh:mm a dd MMM yyyy")).toUpperCase();
                Intrinsics.checkNotNullExpressionValue(range, "this as java.lang.String).toUpperCase()");
            }
            args[0] = range;
            // The formatted range becomes the single argument of the localized time-limit label.
            String label = String.format(string, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(label, "format(this, *args)");
            timeView.setText(label);
        } else {
            TextView timeView = (TextView) itemView.findViewById(R.id.item_th_time_limit_text_view);
            Intrinsics.checkNotNullExpressionValue(timeView, "item_th_time_limit_text_view");
            a_2.gone(timeView);
        }
    }

    @Override
    public final EmptyTreasureHuntHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new EmptyTreasureHuntHolder(NavigationHelpers.inflate(viewGroup,
                R.layout.item_treasure_hunt_prize, viewGroup, false, "from(parent.context)\n   \u2026unt_prize, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(EmptyTreasureHuntHolder emptyTreasureHuntHolder, int position) {
        bind(emptyTreasureHuntHolder, position);
    }

    @Override
    public final void onBindViewHolder(EmptyTreasureHuntHolder emptyTreasureHuntHolder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(emptyTreasureHuntHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        bind(emptyTreasureHuntHolder, position);
    }
}
