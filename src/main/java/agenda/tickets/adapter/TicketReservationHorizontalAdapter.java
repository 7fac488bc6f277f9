package agenda.tickets.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel;
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;
import com.quaderel.viamedica.R;

import app.ui.diff.ItemDiffCallback;
import functions.SingleArgFunction;
import app.agenda.tickets2.TicketClickListener;
import app.navigation.NavigationHelpers;

import java.util.List;

import org.joda.time.DateTime;

import util.Extensions;

/**
 * Lists ticket reservations in the horizontal row layout; clicks go to the listener passed in.
 */
public final class TicketReservationHorizontalAdapter extends ListAdapter {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(2);
    public final SingleArgFunction onSessionTicketClickListener;

    /**
     * Sets every view state on each bind, including alpha, because recycled holders keep values
     * from earlier items.
     */
    public void bind(HorizontalViewHolder holder, int position) {
        Extensions.requireNonNullParameter(holder, "holder");
        AgendaSessionTicketReservationDomainModel item = (AgendaSessionTicketReservationDomainModel) this.getItem(position);
        Extensions.requireNonNull(item);
        // Fails fast if the adapter was built with a null listener, before any view is touched.
        SingleArgFunction listener = this.onSessionTicketClickListener;
        Extensions.requireNonNullParameter(listener, "onSessionTicketClickListener");
        View itemView = holder.itemView;
        TextView titleView = (TextView) itemView.findViewById(R.id.item_astr_horizontal_title_text_view);
        AgendaSessionDisplayDataDomainModel session = item.agendaSession;
        // A reservation without a session shows an empty title.
        titleView.setText(session != null ? session.name : null);
        ((TextView) itemView.findViewById(R.id.item_astr_horizontal_subname_text_view)).setText(item.name);
        // Measured at bind time, so a session that ends while shown is dimmed only on its next
        // bind.
        long now = new DateTime().getMillis();
        AgendaSessionDisplayDataDomainModel endedSession = item.agendaSession;
        // Dim sessions that have already ended
        if (endedSession != null && endedSession.endTimestamp < now) {
            ((TextView) itemView.findViewById(R.id.item_astr_horizontal_title_text_view)).setAlpha(0.5F);
            ((TextView) itemView.findViewById(R.id.item_astr_horizontal_subname_text_view)).setAlpha(0.5F);
            ((ImageView) itemView.findViewById(R.id.item_astr_horizontal_qr_image_view)).setAlpha(0.5F);
        } else {
            ((TextView) itemView.findViewById(R.id.item_astr_horizontal_title_text_view)).setAlpha(1.0F);
            ((TextView) itemView.findViewById(R.id.item_astr_horizontal_subname_text_view)).setAlpha(1.0F);
            ((ImageView) itemView.findViewById(R.id.item_astr_horizontal_qr_image_view)).setAlpha(1.0F);
        }
        // The 1 tells TicketClickListener which adapter built it; it must match that class's
        // handling.
        itemView.setOnClickListener(new TicketClickListener(listener, item, 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bind((HorizontalViewHolder) holder, position);
    }


    public TicketReservationHorizontalAdapter(SingleArgFunction onSessionTicketClickListener) {
        super(diffCallback);
        this.onSessionTicketClickListener = onSessionTicketClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Extensions.requireNonNullParameter(parent, "parent");
        return new HorizontalViewHolder(NavigationHelpers.inflate(parent, R.layout.item_agenda_session_ticket_reservation_horizontal, parent, false, "from(parent.context)\n   …orizontal, parent, false)"));
    }

    /**
     * Payloads are ignored; every partial update does a full rebind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        HorizontalViewHolder horizontalHolder = (HorizontalViewHolder) holder;
        Extensions.requireNonNullParameter(horizontalHolder, "holder");
        Extensions.requireNonNullParameter(payloads, "payloads");
        this.bind(horizontalHolder, position);
    }

}
