/*
 * RecyclerView holder that fills one booking row from a reservation: time range, place, filter
 * name, tinted icon, cancel button and a status label with its color. bind runs again for each
 * item a recycled view shows, so each view it touches is set from the new reservation, except the
 * status-dependent views when the status matches none of the four handled values.
 */
package ui.booking.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import agenda.grid.ItemClickListener;

import app.ui.util.CommonUtils;

import androidx.core.content.ContextCompat;

import booking.BookingPlaceDomainModel;
import booking.BookingReservationDomainModel;

import dates.DateUtils;

import viewhelpers.ViewHelpers;

import kotlin.jvm.functions.Function1;

public final class BookingViewHolder extends RecyclerView.ViewHolder {
    public static final int initMarker;

    static {
        initMarker = 0;
    }

    /**
     * reservation, eventColors and timeZoneId are null-checked on entry; cancelClickListener is
     * passed on unchecked.
     */
    public final void bind(BookingReservationDomainModel reservation, final Function1 cancelClickListener, final EventColorsDomainModel eventColors, final String timeZoneId) {
        CommonUtils.checkNotNullParameter(reservation, "item");
        CommonUtils.checkNotNullParameter(eventColors, "eventColors");
        CommonUtils.checkNotNullParameter(timeZoneId, "eventTimezone");
        final View itemView = this.itemView;
        final TextView textView = (TextView)itemView.findViewById(R.id.item_booking_time_text_view);
        final org.joda.time.format.DateTimeFormatter formatter = DateUtils.FORMATTER;
        // formatRange receives both timestamps, the zone id and whether the device uses 24-hour
        // time for this view's context.
        textView.setText(DateUtils.formatRange(reservation.startTimestamp, reservation.endTimestamp, DateFormat.is24HourFormat(itemView.getContext()), timeZoneId));
        final TextView textView2 = (TextView)itemView.findViewById(R.id.item_booking_place_text);
        final BookingPlaceDomainModel place = reservation.place;
        // Building and room are joined with a comma, so building "A" and room "101" read "A, 101".
        textView2.setText(place.buildingName + ", " + place.roomName);
        final TextView textView3 = (TextView)itemView.findViewById(R.id.item_booking_discipline_text);
        textView3.setText(reservation.filter.name);
        final ImageView imageView = (ImageView)itemView.findViewById(R.id.item_booking_icon);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // color fields must hold valid color text.
        imageView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(eventColors.mainColor)));
        imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(eventColors.mainTextColor)));
        final MaterialButton materialButton = (MaterialButton)itemView.findViewById(R.id.item_booking_cancel_button);
        // A view keeps only one click listener, so this replaces the listener bound for the row's
        // previous reservation.
        materialButton.setOnClickListener(new ItemClickListener(7, cancelClickListener, reservation));
        final BookingReservationStatusDomainModel status = reservation.status;
        // Accepted and Pending show the cancel button; Canceled and Declined hide it. Any other
        // status, null included, leaves the button and label as the previous bind set them.
        if (status == BookingReservationStatusDomainModel.Accepted) {
            final MaterialButton materialButton2 = (MaterialButton)itemView.findViewById(R.id.item_booking_cancel_button);
            CommonUtils.checkNotNullExpressionValue(materialButton2, "item_booking_cancel_button");
            CommonUtils.show(materialButton2);
            final TextView textView4 = (TextView)itemView.findViewById(R.id.item_booking_status_text_view);
            // Label string and color are resolved through the status view's context on each bind.
            textView4.setText(textView4.getContext().getString(R.string.booking_status_accepted));
            textView4.setTextColor(ContextCompat.getColor(textView4.getContext(), R.color.booking_status_accepted_color));
        }
        else if (status == BookingReservationStatusDomainModel.Canceled) {
            final MaterialButton materialButton3 = (MaterialButton)itemView.findViewById(R.id.item_booking_cancel_button);
            // hides the cancel button and looks up the status text view
            final TextView textView5 = (TextView)ViewHelpers.hideAndFindView(materialButton3, "item_booking_cancel_button", materialButton3, itemView, R.id.item_booking_status_text_view);
            textView5.setText(textView5.getContext().getString(R.string.booking_status_canceled));
            textView5.setTextColor(ContextCompat.getColor(textView5.getContext(), R.color.booking_status_canceled_color));
        }
        else if (status == BookingReservationStatusDomainModel.Declined) {
            // Same path as Canceled, differing only in the string and color resources.
            final MaterialButton materialButton4 = (MaterialButton)itemView.findViewById(R.id.item_booking_cancel_button);
            final TextView textView6 = (TextView)ViewHelpers.hideAndFindView(materialButton4, "item_booking_cancel_button", materialButton4, itemView, R.id.item_booking_status_text_view);
            textView6.setText(textView6.getContext().getString(R.string.booking_status_declined));
            textView6.setTextColor(ContextCompat.getColor(textView6.getContext(), R.color.booking_status_declined_color));
        }
        else if (status == BookingReservationStatusDomainModel.Pending) {
            // Handled like Accepted, with a visible cancel button; only the label string and color
            // resource differ.
            final MaterialButton materialButton5 = (MaterialButton)itemView.findViewById(R.id.item_booking_cancel_button);
            CommonUtils.checkNotNullExpressionValue(materialButton5, "item_booking_cancel_button");
            CommonUtils.show(materialButton5);
            final TextView textView7 = (TextView)itemView.findViewById(R.id.item_booking_status_text_view);
            textView7.setText(textView7.getContext().getString(R.string.booking_status_pending));
            textView7.setTextColor(ContextCompat.getColor(textView7.getContext(), R.color.booking_status_pending_color));
        }
    }

    /**
     * itemView must contain every id bind looks up; a missing id makes findViewById return null
     * and the next call on it throw NullPointerException.
     */
    public BookingViewHolder(View itemView) {
        super(itemView);
    }
}
