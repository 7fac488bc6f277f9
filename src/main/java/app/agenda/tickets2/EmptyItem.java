package app.agenda.tickets2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Agenda session ticket row of the ticket search results; a tap hands the ticket to the listener.
 */
public final class EmptyItem extends RecyclerView.ViewHolder {
    public EmptyItem(View itemView) {
        super(itemView);
    }

    public final void setupAgendaSessionTicket(AgendaSessionTicketReservationDomainModel ticket, Function1<? super AgendaSessionTicketReservationDomainModel, Unit> onClickListener) {
        this.itemView.setOnClickListener(new TicketClickListener(onClickListener, ticket, 0));
    }
}
