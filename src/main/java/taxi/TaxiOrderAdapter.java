/*
 * Shows taxi orders as list rows, deriving each row's status text and cancel-button visibility
 * from the seconds elapsed since the order's date, compared with two thresholds supplied at
 * construction. RecyclerView inflates rows through onCreateViewHolder and binds them through
 * either onBindViewHolder overload. Both overloads hand off to bindItem, which also fills the
 * destination, start point, icon tint and a booked-at time. Cancel clicks reach the host's
 * TaxiView through an ItemClickListener built with the row's item, and list diffing uses one
 * static ItemDiffCallback shared by all instances.
 */
package taxi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import agenda.grid.ItemClickListener;
import app.diff.ItemDiffCallback;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.CommonUtils;
import com.google.android.material.button.MaterialButton;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Seconds;
import org.joda.time.base.BaseDateTime;

public final class TaxiOrderAdapter
        extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK =
            new ItemDiffCallback(28);
    public final TaxiView callbacks;
    public final EventColorsDomainModel eventColors;
    /**
     * Threshold in seconds against the time elapsed since the order date; a non-cancelled order
     * younger than this shows the cancel button.
     */
    public final int cancelWindow;
    /**
     * When the elapsed seconds exceed this, the status text switches to completed.
     */
    public final int completeWindow;

    /**
     * TaxiOrderAdapter constructor.
     * @param _hostCallbacks current host callbacks implementation,
     * contains a set of listener's functions to interact with host.
     * @param eventColors current event colors for xml views colorization.
     * @param cancelWindow number of seconds after booking during which the order can still be cancelled.
     * @param completeWindow number of seconds after booking after which the order is shown as completed.
     */
    public TaxiOrderAdapter(
            TaxiView _hostCallbacks,
            EventColorsDomainModel eventColors,
            int cancelWindow,
            int completeWindow
    ) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(_hostCallbacks, "_hostCallbacks");
        callbacks = _hostCallbacks;
        this.eventColors = eventColors;
        this.cancelWindow = cancelWindow;
        this.completeWindow = completeWindow;
    }

    public final void bindItem(TaxiOrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item binds nothing, leaving the row as it was.
        TaxiOrderDomainModel item = (TaxiOrderDomainModel) getItem(position);
        if (item != null) {
            TaxiView callbacks = this.callbacks;
            int cancelWindow = this.cancelWindow;
            int completeWindow = this.completeWindow;
            EventColorsDomainModel eventColors = this.eventColors;
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            // The constructor does not check eventColors, so a null value fails here with a
            // NullPointerException only once a row is bound.
            Intrinsics.checkNotNullParameter(eventColors, "eventColors");
            View itemView = holder.itemView;
            ImageView icon = (ImageView) itemView.findViewById(R.id.item_taxi_order_taxi_icon);
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, so both
            // event color strings must use valid color notation such as #RRGGBB.
            icon.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor(eventColors.getBackgroundColor())));
            icon.setImageTintList(
                    ColorStateList.valueOf(Color.parseColor(eventColors.getTextColor())));
            TextView title = (TextView) itemView.findViewById(R.id.item_taxi_order_title);
            String destinationFormat = itemView.getContext().getString(R.string.taxi_order_destination);
            Intrinsics.checkNotNullExpressionValue(destinationFormat, "context.getString(R.string.taxi_order_destination)");
            // Each format resource must consume exactly one argument; copying the one-element
            // array to length 1 leaves it unchanged.
            String destinationText = String.format(destinationFormat, Arrays.copyOf(new Object[]{item.destination.name}, 1));
            Intrinsics.checkNotNullExpressionValue(destinationText, "format(format, *args)");
            title.setText(destinationText);
            TextView subtitle = (TextView) itemView.findViewById(R.id.item_taxi_order_subtitle);
            String startPointFormat = itemView.getContext().getString(R.string.taxi_order_start_point);
            Intrinsics.checkNotNullExpressionValue(startPointFormat, "context.getString(R.string.taxi_order_start_point)");
            String startPointText = String.format(startPointFormat, Arrays.copyOf(new Object[] {item.startPoint}, 1));
            Intrinsics.checkNotNullExpressionValue(startPointText, "format(format, *args)");
            subtitle.setText(startPointText);

            // Reset to the default status on every bind because rows are recycled; the checks
            // below may then replace the text and color.
            TextView textView = (TextView) itemView.findViewById(R.id.item_taxi_order_status_text_view);
            textView.setText(textView.getContext().getString(R.string.taxi_comming));
            textView.setTextColor(Color.parseColor("#00A0E3"));

            DateTime orderTime = new DateTime(item.date);
            DateTime now = new DateTime();
            // Whole seconds from the order date to now, negative for a future date. With
            // cancelWindow 300, an order 120 seconds old gives 120 < 300 and shows the cancel
            // button, while one 400 seconds old hides it.
            int seconds = Seconds.secondsBetween(orderTime, now).getSeconds();
            // Cancelled orders never show the cancel button, whatever their age.
            if (item.isCancelled) {
                TextView statusView = (TextView) itemView.findViewById(R.id.item_taxi_order_status_text_view);
                statusView.setText(statusView.getContext().getString(R.string.taxi_cancelled));
                statusView.setTextColor(Color.parseColor("#FF3247"));
                MaterialButton cancelButton = (MaterialButton) itemView.findViewById(R.id.item_taxi_order_cancel_button);
                Intrinsics.checkNotNullExpressionValue(cancelButton, "item_taxi_order_cancel_button");
                bq.a_2.gone(cancelButton);
            } else {
                if (seconds < cancelWindow) {
                    // The click listener is replaced on every bind, so a click reports this row's
                    // current item rather than one from an earlier binding of the recycled view.
                    MaterialButton cancelButton = (MaterialButton) itemView.findViewById(R.id.item_taxi_order_cancel_button);
                    Intrinsics.checkNotNullExpressionValue(cancelButton, "item_taxi_order_cancel_button");
                    bq.a_2.visible(cancelButton);
                    ((MaterialButton) itemView.findViewById(R.id.item_taxi_order_cancel_button)).setOnClickListener(
                            new ItemClickListener(
                                    23,
                                    callbacks,
                                    item
                            )
                    );
                } else {
                    MaterialButton cancelButton = (MaterialButton) itemView.findViewById(R.id.item_taxi_order_cancel_button);
                    Intrinsics.checkNotNullExpressionValue(cancelButton, "item_taxi_order_cancel_button");
                    bq.a_2.gone(cancelButton);
                }
            }

            // Checked after and independently of the cancel logic; with completeWindow 600, an
            // order 700 seconds old shows the completed text and color.
            if (seconds > completeWindow) {
                TextView statusView = (TextView) CommonUtils.findViewByIdChecked((MaterialButton) itemView.findViewById(R.id.item_taxi_order_cancel_button), "item_taxi_order_cancel_button", (MaterialButton) itemView.findViewById(R.id.item_taxi_order_cancel_button), itemView, R.id.item_taxi_order_status_text_view);
                statusView.setText(statusView.getContext().getString(R.string.taxi_completed));
                statusView.setTextColor(Color.parseColor("#4CAF50"));
            }
            TextView timeTextView = (TextView) itemView.findViewById(R.id.item_taxi_order_time_text_view);
            String bookedAtFormat = itemView.getContext().getString(R.string.taxi_booked_at);
            Intrinsics.checkNotNullExpressionValue(bookedAtFormat, "context.getString(R.string.taxi_booked_at)");
            String dateIsoString = item.date;
            boolean is24HourFormat;
            // The device's 12- or 24-hour setting picks the clock patterns below.
            is24HourFormat = DateFormat.is24HourFormat(itemView.getContext());
            Intrinsics.checkNotNullParameter(dateIsoString, "dateIsoString");
            // Shifted to the device's default zone so the printed time is local; the age test
            // below compares instants and is unaffected by zone.
            DateTime orderDate = new DateTime(dateIsoString).withZone(DateTimeZone.getDefault());

            DateTime currentTime = new DateTime();
            // minusDays moves back one calendar day in the current zone, so across a
            // daylight-saving change the cutoff is 23 or 25 hours back rather than exactly 24.
            BaseDateTime shiftedTime = currentTime.minusDays(1);
            // Example: an order 25 hours old falls before the cutoff and prints with day and
            // month, while one 23 hours old prints the time only.
            long orderMillis = new DateTime(dateIsoString).getMillis();
            // Orders booked before the shifted time also show day and month
            boolean showDate = (
                    shiftedTime.getMillis() > orderMillis ?
                            1 : 0
            ) != 0;
            String str;
            if (showDate) {
                // HH gives hours 0 to 23, while hh gives 1 to 12, with the a pattern adding the
                // AM/PM marker.
                if (is24HourFormat) {
                    str = orderDate.toString("HH:mm dd MMM");
                } else {
                    str = orderDate.toString("hh:mm a dd MMM");
                }
                Intrinsics.checkNotNullExpressionValue(str, "{\n            if (is24Ho\u2026)\n            }\n        }");
            } else if (is24HourFormat) {
                str = orderDate.toString("HH:mm");
                Intrinsics.checkNotNullExpressionValue(str, "{\n                orderD\u2026Y_TIME_24H)\n            }");
            } else {
                str = orderDate.toString("hh:mm a");
                Intrinsics.checkNotNullExpressionValue(str, "{\n                orderD\u2026Y_TIME_12H)\n            }");
            }

            // The chosen time text fills the single placeholder of the booked-at format.
            String bookedAtText = String.format(bookedAtFormat, Arrays.copyOf(new Object[] {str}, 1));
            Intrinsics.checkNotNullExpressionValue(bookedAtText, "format(format, *args)");
            timeTextView.setText(bookedAtText);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only TaxiOrderViewHolder instances.
        bindItem((TaxiOrderViewHolder)holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed so the row's layout params resolve against it, while false leaves
        // the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                     R.layout.item_taxi_order,
                     parent,
                     false
                );

        return new TaxiOrderViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        TaxiOrderViewHolder taxiHolder = (TaxiOrderViewHolder) holder;
        Intrinsics.checkNotNullParameter(taxiHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Payloads are ignored, so a partial update still rebinds the whole row.
        bindItem(taxiHolder, position);

    }
}
