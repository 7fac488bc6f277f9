/*
 * Binds event ticket rows, each showing the event logo and title, an optional nested list of
 * ticket addons, and a subtitle, QR button and badge. What those last three show depends on
 * whether the user holds a reservation and whether the event needs a ticket. Rows for events whose
 * start date has already passed are dimmed. Rows with a reservation send clicks to hostCallbacks
 * through ItemClickListener; other rows clear their click listener so a recycled view does not
 * keep an old one. Both bind overloads route to bindItem.
 */
package com.quaderel.app.ui.event.tickets.event.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.ui.widget.UntouchableRecyclerView;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ticketrecycler.EventTicketDiffCallback;
import app.ui.diff.PrivaRioListViewHolder;
import app.ui.diff.AgendaSessionTicketListener;

import agenda.grid.ItemClickListener;
import agenda.tickets.adapter.TicketReservationHorizontalAdapter;
import app.tickets.ContactItem;
import app.tickets.BadgeData;
import app.navigation.NavigationHelpers;
import addons.PhotoBoothItemBinding;
import dates.DateUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public final class EventTicketAdapter extends ListAdapter {
    /**
     * Host-side handler given to the click listener of rows that have a reservation.
     */
    public final AgendaSessionTicketListener hostCallbacks;

    public static final EventTicketDiffCallback DIFF_CALLBACK =
        new EventTicketDiffCallback(0);

    public EventTicketAdapter(AgendaSessionTicketListener _hostCallbacks) {
        super(DIFF_CALLBACK);

        hostCallbacks = _hostCallbacks;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = NavigationHelpers.inflate(
            parent, R.layout.item_event_ticket, parent, false,
            "from(parent.context)\n   \u2026nt_ticket, parent, false)"
        );
        return new PrivaRioListViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((PrivaRioListViewHolder) viewHolder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // Payloads are ignored, so every update rebinds the full row.
        bindItem((PrivaRioListViewHolder) viewHolder, position);
    }

    public final void bindItem(PrivaRioListViewHolder holder, int position) {
        Object item = getItem(position);
        // The cast assumes every submitted item is a ContactItem; any other type throws
        // ClassCastException.
        ContactItem contactItem = (ContactItem) item;
        AgendaSessionTicketListener hostCallbacks = this.hostCallbacks;
        final View view = holder.itemView;

        ((ImageView) view.findViewById(R.id.item_ticket_logo_image_view)).setClipToOutline(true);
        ((ImageView) view.findViewById(R.id.item_ticket_qr_button)).setClipToOutline(true);

        // A null logo attachment passes a null URL to Picasso. The same fallback drawable set
        // below then stands in for the logo.
        final RequestCreator ticketLogoRequest = Picasso
            .get()
            .load(contactItem.event.logoAttachment != null ? contactItem.event.logoAttachment.url : null);

        // Placeholder and error use the same drawable, so a missing or failed logo looks the same
        // as one still loading.
        ticketLogoRequest.placeholder(2131165433);

        ticketLogoRequest.error(2131165433);

        // No Picasso callback is given, so load success or failure is not reported back.
        ticketLogoRequest.into((ImageView) view.findViewById(R.id.item_ticket_logo_image_view), null);
        ((TextView) view.findViewById(R.id.item_ticket_title_text_view)).setText(contactItem.event.title);

        new TicketReservationHorizontalAdapter(
            new EventTicketViewHolderBindLambda(hostCallbacks)
        );
        // A new addons adapter is created and attached on every bind, so addons from a recycled
        // row do not carry over.
        holder.binding = new PhotoBoothItemBinding();

        RecyclerView addonsRecycler = view.findViewById(R.id.item_ticket_addons_recycler_view);
        PhotoBoothItemBinding privaRioItemBinding = holder.binding;
        addonsRecycler.setAdapter(privaRioItemBinding);

        // Empty addon lists are handled like missing ones
        EventTicketReservationDomainModel reservation = contactItem.eventTicketReservation;
        List addons = reservation != null ? reservation.eventAddons : null;
        if (addons != null && addons.isEmpty()) {
            addons = null;
        }

        // Each branch touches the addons view, so a recycled row does not keep the previous item's
        // addons state.
        if (addons != null) {
            UntouchableRecyclerView addonsView = (UntouchableRecyclerView) view.findViewById(R.id.item_ticket_addons_recycler_view);
            bq.a_2.visible(addonsView);
            ListAdapter eventAddonsAdapter = holder.binding;
            // The adapter is new, so submitList compares against no earlier list and inserts every
            // addon.
            eventAddonsAdapter.submitList(addons);
        } else {
            UntouchableRecyclerView addonsView = (UntouchableRecyclerView) view.findViewById(R.id.item_ticket_addons_recycler_view);
            bq.a_2.gone(addonsView);
        }

        // Read once per bind and compared with the event start below to decide whether to dim the
        // row.
        long currentTimeMillis = (new DateTime()).getMillis();

        // There are three cases: a reservation exists; there is no reservation but entrance needs
        // a ticket; or no ticket is needed. Only the first case shows the QR button and gets a
        // click listener.
        if (contactItem.eventTicketReservation != null) {
            ImageView qrButton = (ImageView) view.findViewById(R.id.item_ticket_qr_button);
            bq.a_2.visible(qrButton);

            // The listener is set only here and cleared in the other branches, so a recycled row
            // cannot open a ticket for an item that has none.
            holder.itemView.setOnClickListener(new ItemClickListener(24, hostCallbacks, contactItem));

            ((TextView) view.findViewById(R.id.item_ticket_subname_text_view)).setText(
                contactItem.eventTicketReservation.title
            );

            EventTicketReservationDomainModel ticketReservation = contactItem.eventTicketReservation;
            // The badge text is badgeData.toString(), so what appears depends on that class's
            // string form.
            BadgeData badgeData = ticketReservation.badgeData;
            if (badgeData != null) {
                TextView badgeDataView = (TextView) view.findViewById(R.id.item_ticket_badge_data_text_view);
                bq.a_2.visible(badgeDataView);
                ((TextView) view.findViewById(R.id.item_ticket_badge_data_text_view)).setText(badgeData.toString());
            } else {
                TextView badgeDataView = (TextView) view.findViewById(R.id.item_ticket_badge_data_text_view);
                bq.a_2.gone(badgeDataView);
            }
        } else if (contactItem.event.entranceWithTicket) {
            // Cleared so a row reused from a reserved item stops responding to taps.
            holder.itemView.setOnClickListener(null);
            ((TextView) view.findViewById(R.id.item_ticket_subname_text_view))
                .setText(view.getContext().getString(R.string.tickets_dont_have_ticket_yet));
            ImageView qrButton = (ImageView) view.findViewById(R.id.item_ticket_qr_button);
            bq.a_2.gone(qrButton);
            TextView badgeDataView = (TextView) view.findViewById(R.id.item_ticket_badge_data_text_view);
            bq.a_2.gone(badgeDataView);
        } else {
            holder.itemView.setOnClickListener(null);
            ((TextView) view.findViewById(R.id.item_ticket_subname_text_view))
                .setText(view.getContext().getString(R.string.tickets_event_not_required));
            ImageView qrButton = (ImageView) view.findViewById(R.id.item_ticket_qr_button);
            bq.a_2.gone(qrButton);
            TextView badgeDataView = (TextView) view.findViewById(R.id.item_ticket_badge_data_text_view);
            bq.a_2.gone(badgeDataView);
        }
        DateTimeFormatter dateFormatter = DateUtils.parseFormatter;
        // Example: an event that started an hour ago has start millis below now, so the row is
        // drawn at half opacity. A future start sets alpha back to 1, which a recycled dimmed row
        // needs.
        if (DateUtils.toMillis(contactItem.event.startDate) < currentTimeMillis) {
            ((ConstraintLayout) view.findViewById(R.id.item_ticket_root_constraint_layout)).setAlpha(0.5F);
        } else {
            ((ConstraintLayout) view.findViewById(R.id.item_ticket_root_constraint_layout)).setAlpha(1.0F);
        }
    }
}
