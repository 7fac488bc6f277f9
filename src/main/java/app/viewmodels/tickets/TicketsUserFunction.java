/*
 * Function that maps a user to the result of one of two static TicketsViewModel methods, chosen by
 * type, and passes its view model along.
 */
package app.viewmodels.tickets;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.tickets.TicketsViewModel;
import com.quaderel.domain.user.UserDomainModel;

public final class TicketsUserFunction implements Function {

    // 0 maps the user to event tickets, any other value to agenda session tickets
    public final int type;
    public final TicketsViewModel viewModel;

    public TicketsUserFunction(TicketsViewModel ticketsViewModel, int type) {
        this.type = type;
        this.viewModel = ticketsViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a UserDomainModel throws ClassCastException here; null passes the cast
        // and is handed on unchanged.
        UserDomainModel userDomainModel = (UserDomainModel) obj;
        switch (this.type) {
            case 0:
                return TicketsViewModel.switchToEventTickets(this.viewModel, userDomainModel);
            default:
                return TicketsViewModel.switchToAgendaSessionTickets(this.viewModel, userDomainModel);
        }
    }
}
