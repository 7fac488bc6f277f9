/*
 * Forwards a tap to a stored callback along with the stored agenda-session ticket, and serves
 * three callers that differ only in the variant index they pass. Each branch checks that the
 * callback and ticket are non-null, then invokes the callback once with the ticket; EmptyItem
 * builds it with variant 0.
 */
package app.agenda.tickets2;

import android.view.View;

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import agenda.tickets.adapter.HorizontalViewHolder;
import agenda.tickets.adapter.VerticalViewHolder;

public final class TicketClickListener implements View.OnClickListener {

    // Selects which listener kind this instance stands for.
    public final int variant;

    public final Function1 listener;

    public final AgendaSessionTicketReservationDomainModel ticket;

    public TicketClickListener(Function1 function1, AgendaSessionTicketReservationDomainModel agendaSessionTicketReservationDomainModel, int variantIndex) {
        this.variant = variantIndex;
        this.listener = function1;
        this.ticket = agendaSessionTicketReservationDomainModel;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own cases; any other index, such as 2 or -1, runs the default
        // branch.
        switch (this.variant) {
            case 0:
                // A null callback or ticket throws here before anything is invoked; the quoted
                // strings only name the value in that exception's message.
                Intrinsics.checkNotNullParameter(this.listener, "$onClickListener");
                Intrinsics.checkNotNullParameter(this.ticket, "$ticket");
                this.listener.invoke(this.ticket);
                return;
            case 1:
                // Reading the field initializes the holder class.
                int horizontalLayout = HorizontalViewHolder.viewType;
                Intrinsics.checkNotNullParameter(this.listener, "$onSessionTicketClickListener");
                Intrinsics.checkNotNullParameter(this.ticket, "$model");
                this.listener.invoke(this.ticket);
                return;
            default:
                int verticalLayout = VerticalViewHolder.viewType;
                Intrinsics.checkNotNullParameter(this.listener, "$onTicketClickListener");
                Intrinsics.checkNotNullParameter(this.ticket, "$model");
                this.listener.invoke(this.ticket);
                return;
        }
    }
}
