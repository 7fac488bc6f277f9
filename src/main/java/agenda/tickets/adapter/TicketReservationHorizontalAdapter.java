/*
 * Shows ticket reservations as compact horizontal rows in a RecyclerView ListAdapter that diffs
 * items with a shared ItemDiffCallback. onCreateViewHolder inflates the horizontal row layout into
 * a HorizontalViewHolder. Both onBindViewHolder overloads route to bind, which fills in the
 * session name and ticket title and fades the row once the session's end time has passed. bind
 * also attaches a TicketClickListener that carries the item and the listener supplied to the
 * constructor.
 */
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
import kotlin.jvm.functions.Function1;
import app.agenda.tickets2.TicketClickListener;
import app.navigation.NavigationHelpers;

import java.util.List;

import org.joda.time.DateTime;

import kotlin.jvm.internal.Intrinsics;

public final class TicketReservationHorizontalAdapter extends ListAdapter {
    /**
     * One callback instance is shared by all adapters of this class and passed to the ListAdapter
     * superclass by the constructor.
     */
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(2);
    public final Function1 onSessionTicketClickListener;

    /**
     * Each call sets all three alpha values and the click listener, and writes both texts. A
     * recycled holder therefore keeps nothing from the row it showed before.
     */
    public void bind(HorizontalViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AgendaSessionTicketReservationDomainModel item = (AgendaSessionTicketReservationDomainModel) this.getItem(position);
        // getItem is cast unchecked, so a list holding another element type fails here with a
        // ClassCastException.
        Intrinsics.checkNotNull(item);
        Function1 listener = this.onSessionTicketClickListener;
        Intrinsics.checkNotNullParameter(listener, "onSessionTicketClickListener");
        View itemView = holder.itemView;
        TextView titleView = (TextView) itemView.findViewById(R.id.item_astr_horizontal_title_text_view);
        AgendaSessionDisplayDataDomainModel session = item.agendaSession;
        // Without a session the title text is set to null, so a recycled row does not keep an old
        // session name.
        titleView.setText(session != null ? session.name : null);
        ((TextView) itemView.findViewById(R.id.item_astr_horizontal_subname_text_view)).setText(item.title);
        // now is epoch milliseconds and is compared directly with endTimestamp. For example, an
        // end of 1000 against a now of 1500 counts as ended and gives alpha 0.5, while an end
        // equal to now keeps alpha 1.0.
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
        // The listener receives this item when the row is tapped. The last argument is 1 here and
        // 2 in the vertical adapter.
        itemView.setOnClickListener(new TicketClickListener(listener, item, 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder below, which only creates
        // HorizontalViewHolder instances.
        this.bind((HorizontalViewHolder) holder, position);
    }


    /**
     * The listener is stored without a check. A null listener fails only later, in bind, through
     * checkNotNullParameter.
     */
    public TicketReservationHorizontalAdapter(Function1 onSessionTicketClickListener) {
        super(diffCallback);
        this.onSessionTicketClickListener = onSessionTicketClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new HorizontalViewHolder(NavigationHelpers.inflate(parent, R.layout.item_agenda_session_ticket_reservation_horizontal, parent, false, "from(parent.context)\n   …orizontal, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        HorizontalViewHolder horizontalHolder = (HorizontalViewHolder) holder;
        Intrinsics.checkNotNullParameter(horizontalHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Payloads are checked for null but otherwise ignored, so a partial update rebinds the
        // whole row.
        this.bind(horizontalHolder, position);
    }

}
