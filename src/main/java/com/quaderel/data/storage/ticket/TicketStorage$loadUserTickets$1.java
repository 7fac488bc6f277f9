package com.quaderel.data.storage.ticket;

import app.peldarel.ReservationPruner;
import app.ticket.holder.UserTicketReservations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the user's tickets from the server in one transaction: reservations no longer among them
 * are removed, the rest are inserted or updated.
 */
public final class TicketStorage$loadUserTickets$1 implements Function1<UserTicketReservations, Unit> {
    public final TicketStorage this$0;

    public TicketStorage$loadUserTickets$1(TicketStorage ticketStorage) {
        this.this$0 = ticketStorage;
    }

    @Override
    public final Unit invoke(UserTicketReservations userTicketReservations) {
        TicketStorage storage = this.this$0;
        storage.database.runInTransaction(new ReservationPruner(storage, userTicketReservations));
        return Unit.INSTANCE;
    }
}
