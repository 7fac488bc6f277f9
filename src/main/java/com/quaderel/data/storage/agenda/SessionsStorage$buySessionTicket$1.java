package com.quaderel.data.storage.agenda;

import app.agenda.transactions.AgendaWriteRunnable;
import app.ticket.holder.AgendaSessionTicketWithReservation;

import kotlin.jvm.functions.Function1;

/** Stores the bought ticket with its reservation and puts its session on the user's schedule. */
public final class SessionsStorage$buySessionTicket$1 implements Function1<AgendaSessionTicketWithReservation, Object> {
    public final SessionsStorage this$0;

    public SessionsStorage$buySessionTicket$1(SessionsStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public Object invoke(AgendaSessionTicketWithReservation value) {
        this$0.database.runInTransaction(new AgendaWriteRunnable(this$0, value, 0));
        return kotlin.Unit.INSTANCE;
    }
}
