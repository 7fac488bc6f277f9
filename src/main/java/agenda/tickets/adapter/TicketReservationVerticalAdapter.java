/*
 * Renders each ticket reservation as a card in a RecyclerView ListAdapter. The card shows an event
 * header, the ticket name, optional session date and place, optional badge-holder details and the
 * event logo. onCreateViewHolder inflates the vertical layout into a VerticalViewHolder, and both
 * onBindViewHolder overloads delegate to bind. bind combines the item at the position with the
 * event colours and click listener fixed at construction. On each bind it shows or hides the
 * optional sections, so recycled cards carry nothing over. Cards whose session has ended are
 * faded, and a tap hands the item to the listener through TicketClickListener.
 */
package agenda.tickets.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.tickets.BadgeData;

import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel;
import com.quaderel.domain.agenda.AgendaTagDomainModel;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import dates.DateUtils;
import app.ui.diff.ItemDiffCallback;
import kotlin.jvm.functions.Function1;
import app.agenda.tickets2.TicketClickListener;
import app.navigation.NavigationHelpers;

import java.util.List;

import org.joda.time.DateTime;

import runtime.Checks;

public final class TicketReservationVerticalAdapter extends ListAdapter {
    /**
     * One callback instance is shared by all adapters of this class and handed to the ListAdapter
     * superclass by the constructor.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(3);
    public final EventColorsDomainModel eventColors;
    public final Function1 onTicketClickListener;

    /**
     * Works top to bottom over one card in this order: clipping, header texts, session section,
     * static labels, badge section, logo, colours, ended-state alpha, then the click handler. Each
     * optional section is either shown and filled or hidden.
     */
    public void bind(VerticalViewHolder holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");
        AgendaSessionTicketReservationDomainModel item = (AgendaSessionTicketReservationDomainModel) this.getItem(position);
        Checks.checkNotNull(item);
        EventColorsDomainModel colors = this.eventColors;
        Function1 listener = this.onTicketClickListener;
        Checks.checkNotNullParameter(listener, "onTicketClickListener");
        View itemView = holder.itemView;
        // Drawing of the card, the logo and the QR button is clipped to each view's outline.
        itemView.setClipToOutline(true);
        ((ImageView) itemView.findViewById(R.id.item_astr_vertical_event_image_view)).setClipToOutline(true);
        ((ImageView) itemView.findViewById(R.id.item_astr_qr_button)).setClipToOutline(true);
        ((TextView) itemView.findViewById(R.id.item_astr_vertical_header_text_view)).setText(item.eventDisplayData.title);
        ((TextView) itemView.findViewById(R.id.item_astr_vertical_ticket_name_text_view)).setText(item.title);
        // Five views depend on the session: date, place, their two title labels and the session
        // title. The branch shows all five together or hides all five together.
        AgendaSessionDisplayDataDomainModel session = item.agendaSession;
        if (session != null) {
            TextView dateView = (TextView) itemView.findViewById(R.id.item_astr_date_text_view);
            Checks.checkNotNullExpressionValue(dateView, "item_astr_date_text_view");
            Checks.show(dateView);
            TextView placeView = (TextView) itemView.findViewById(R.id.item_astr_place_text_view);
            Checks.checkNotNullExpressionValue(placeView, "item_astr_place_text_view");
            Checks.show(placeView);
            TextView dateTitleView = (TextView) itemView.findViewById(R.id.item_astr_vertical_ticket_date_title_text_view);
            Checks.checkNotNullExpressionValue(dateTitleView, "item_astr_vertical_ticket_date_title_text_view");
            Checks.show(dateTitleView);
            TextView placeTitleView = (TextView) itemView.findViewById(R.id.item_astr_vertical_ticket_place_title_text_view);
            Checks.checkNotNullExpressionValue(placeTitleView, "item_astr_vertical_ticket_place_title_text_view");
            Checks.show(placeTitleView);
            TextView titleView = (TextView) itemView.findViewById(R.id.item_astr_vertical_title_text_view);
            Checks.checkNotNullExpressionValue(titleView, "item_astr_vertical_title_text_view");
            Checks.show(titleView);
            ((TextView) itemView.findViewById(R.id.item_astr_vertical_title_text_view)).setText(session.name);
            TextView dateTextView = (TextView) itemView.findViewById(R.id.item_astr_date_text_view);
            // The start timestamp goes to DateUtils.formatTimestamp together with the event's
            // timezone and the device's 24-hour setting from DateFormat.is24HourFormat.
            dateTextView.setText(DateUtils.formatTimestamp(session.startTimestamp, DateFormat.is24HourFormat(itemView.getContext()), item.eventDisplayData.timezone));
            TextView placeTextView = (TextView) itemView.findViewById(R.id.item_astr_place_text_view);
            AgendaTagDomainModel place = session.place;
            // A session without a place sets null text, so the place view stays visible but empty.
            placeTextView.setText(place != null ? place.name : null);
        } else {
            // The date and place texts are not cleared here, only hidden. Any old text stays until
            // a later bind with a session overwrites it.
            TextView dateView = (TextView) itemView.findViewById(R.id.item_astr_date_text_view);
            Checks.checkNotNullExpressionValue(dateView, "item_astr_date_text_view");
            Checks.hide(dateView);
            TextView placeView = (TextView) itemView.findViewById(R.id.item_astr_place_text_view);
            Checks.checkNotNullExpressionValue(placeView, "item_astr_place_text_view");
            Checks.hide(placeView);
            TextView titleView = (TextView) itemView.findViewById(R.id.item_astr_vertical_title_text_view);
            Checks.checkNotNullExpressionValue(titleView, "item_astr_vertical_title_text_view");
            Checks.hide(titleView);
            TextView dateTitleView = (TextView) itemView.findViewById(R.id.item_astr_vertical_ticket_date_title_text_view);
            Checks.checkNotNullExpressionValue(dateTitleView, "item_astr_vertical_ticket_date_title_text_view");
            Checks.hide(dateTitleView);
            TextView placeTitleView = (TextView) itemView.findViewById(R.id.item_astr_vertical_ticket_place_title_text_view);
            Checks.checkNotNullExpressionValue(placeTitleView, "item_astr_vertical_ticket_place_title_text_view");
            Checks.hide(placeTitleView);
        }
        // Both title labels are filled even when the branch above hid them, so they are correct
        // whenever a later bind shows them.
        TextView dateTitleView = (TextView) itemView.findViewById(R.id.item_astr_vertical_ticket_date_title_text_view);
        String dateLabel = itemView.getContext().getString(R.string.date);
        Checks.checkNotNullExpressionValue(dateLabel, "context.getString(R.string.date)");
        // toUpperCase() with no argument applies the device's default locale case rules to the
        // localized label.
        String upperDateLabel = dateLabel.toUpperCase();
        Checks.checkNotNullExpressionValue(upperDateLabel, "this as java.lang.String).toUpperCase()");
        dateTitleView.setText(upperDateLabel);
        TextView placeTitleView = (TextView) itemView.findViewById(R.id.item_astr_vertical_ticket_place_title_text_view);
        String placeLabel = itemView.getContext().getString(R.string.place);
        Checks.checkNotNullExpressionValue(placeLabel, "context.getString(R.string.place)");
        String upperPlaceLabel = placeLabel.toUpperCase();
        Checks.checkNotNullExpressionValue(upperPlaceLabel, "this as java.lang.String).toUpperCase()");
        placeTitleView.setText(upperPlaceLabel);
        // With badge data, the full name is always shown and the position-and-company row only
        // when getLocation is non-null. Without badge data, both rows are hidden.
        BadgeData badgeData = item.badgeData;
        if (badgeData != null) {
            TextView fullNameView = (TextView) itemView.findViewById(R.id.item_astr_vertical_badge_data_full_name_text_view);
            Checks.checkNotNullExpressionValue(fullNameView, "item_astr_vertical_badge_data_full_name_text_view");
            Checks.show(fullNameView);
            ((TextView) itemView.findViewById(R.id.item_astr_vertical_badge_data_full_name_text_view)).setText(badgeData.getFullName());
            // The text set in the position-and-company row comes from badgeData.getLocation().
            String positionAndCompany = badgeData.getLocation();
            if (positionAndCompany != null) {
                TextView positionView = (TextView) itemView.findViewById(R.id.item_astr_vertical_badge_data_position_and_company_text_view);
                Checks.checkNotNullExpressionValue(positionView, "item_astr_vertical_badge…ion_and_company_text_view");
                Checks.show(positionView);
                ((TextView) itemView.findViewById(R.id.item_astr_vertical_badge_data_position_and_company_text_view))
                        .setText(positionAndCompany);
            } else {
                TextView positionView = (TextView) itemView.findViewById(R.id.item_astr_vertical_badge_data_position_and_company_text_view);
                Checks.checkNotNullExpressionValue(positionView, "item_astr_vertical_badge…ion_and_company_text_view");
                Checks.hide(positionView);
            }
        } else {
            // Hiding both badge views here keeps a recycled card from showing a previous holder's
            // name.
            TextView fullNameView = (TextView) itemView.findViewById(R.id.item_astr_vertical_badge_data_full_name_text_view);
            Checks.checkNotNullExpressionValue(fullNameView, "item_astr_vertical_badge_data_full_name_text_view");
            Checks.hide(fullNameView);
            TextView positionView = (TextView) itemView.findViewById(R.id.item_astr_vertical_badge_data_position_and_company_text_view);
            Checks.checkNotNullExpressionValue(positionView, "item_astr_vertical_badge…ion_and_company_text_view");
            Checks.hide(positionView);
        }
        // A missing logo attachment passes a null URL to load. In that case the placeholder below
        // is what the image view ends up showing.
        Picasso picasso = Picasso.get();
        AttachmentDomainModel picture = item.eventDisplayData.logoAttachment;
        RequestCreator request = picasso.load(picture != null ? picture.url : null);
        // The same drawable resource id is used as both the placeholder and the error image.
        request.placeholder(2131165433);
        request.error(2131165433);
        // The null argument means no callback is run when loading succeeds or fails.
        request.into((ImageView) itemView.findViewById(R.id.item_astr_vertical_event_image_view), null);
        // eventColors is fixed per adapter, so either every card is tinted or none is.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (colors != null) {
            itemView.findViewById(R.id.item_astr_vertical_header_background_view)
                    .setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colors.mainColor)));
            ((TextView) itemView.findViewById(R.id.item_astr_vertical_header_text_view))
                    .setTextColor(Color.parseColor(colors.mainTextColor));
        }
        // Epoch milliseconds are compared with endTimestamp. For example, an end of 1000 against a
        // now of 1500 fades the whole card to 0.5, while an end equal to now keeps 1.0.
        long now = new DateTime().getMillis();
        AgendaSessionDisplayDataDomainModel endedSession = item.agendaSession;
        // Dim tickets whose session has already ended
        if (endedSession != null && endedSession.endTimestamp < now) {
            ((ConstraintLayout) itemView.findViewById(R.id.item_astr_root_constraint_layout)).setAlpha(0.5F);
        } else {
            ((ConstraintLayout) itemView.findViewById(R.id.item_astr_root_constraint_layout)).setAlpha(1.0F);
        }
        // The listener receives this item on tap. The last argument is 2 here, where the
        // horizontal adapter passes 1.
        itemView.setOnClickListener(new TicketClickListener(listener, item, 2));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder only creating VerticalViewHolder instances.
        this.bind((VerticalViewHolder) holder, position);
    }

    /**
     * eventColors may be null, in which case header tinting is skipped. The listener is checked
     * only later, in bind.
     */
    public TicketReservationVerticalAdapter(EventColorsDomainModel eventColors, Function1 onTicketClickListener) {
        super(diffCallback);
        this.eventColors = eventColors;
        this.onTicketClickListener = onTicketClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        return new VerticalViewHolder(NavigationHelpers.inflate(parent, R.layout.item_agenda_session_ticket_reservation_vertical, parent, false, "from(parent.context)\n   …_vertical, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        VerticalViewHolder verticalHolder = (VerticalViewHolder) holder;
        Checks.checkNotNullParameter(verticalHolder, "holder");
        Checks.checkNotNullParameter(payloads, "payloads");
        // Payloads are checked but ignored, so any partial update rebinds the entire card.
        this.bind(verticalHolder, position);
    }

}
