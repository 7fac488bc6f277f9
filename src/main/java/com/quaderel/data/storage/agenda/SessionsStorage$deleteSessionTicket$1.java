/*
 * Builds an AgendaWriteRunnable from the ticket body, the storage and 1, and runs it inside
 * database.runInTransaction. It then returns Unit for the step that reports success.
 */
package com.quaderel.data.storage.agenda;

import app.agenda.tickets.DeleteAgendaSessionTicketDomainBody;
import app.agenda.transactions.AgendaWriteRunnable;

import kotlin.jvm.functions.Function1;

/** Takes the returned ticket's session off the user's schedule and removes its reservation. */
public final class SessionsStorage$deleteSessionTicket$1 implements Function1<Object, Object> {
    public final SessionsStorage this$0;
    public final DeleteAgendaSessionTicketDomainBody $ticket;

    public SessionsStorage$deleteSessionTicket$1(SessionsStorage storage, DeleteAgendaSessionTicketDomainBody ticket) {
        this.this$0 = storage;
        this.$ticket = ticket;
    }

    @Override
    public Object invoke(Object value) {
        // The arguments here are ticket then storage, the reverse of the buy step's call, and the
        // last argument is 1 where the buy step passes 0.
        this$0.database.runInTransaction(new AgendaWriteRunnable($ticket, this$0, 1));
        return kotlin.Unit.INSTANCE;
    }
}
