package app.agenda.tickets2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;

import agenda.grid.ItemClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Event ticket row of the ticket search results; a tap hands the ticket to the listener.
 */
public final class HeaderItem extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public HeaderItem(View itemView) {
        super(itemView);
    }

    public final void setupEventTicket(EventTicketReservationDomainModel ticket, Function1<? super EventTicketReservationDomainModel, Unit> onClickListener) {
        this.itemView.setOnClickListener(new ItemClickListener(26, onClickListener, ticket));
    }
}
