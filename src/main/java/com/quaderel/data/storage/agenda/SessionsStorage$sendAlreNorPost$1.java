/*
 * Writes the sent post and its author to the database in one transaction, then signals completion
 * with Unit.
 */
package com.quaderel.data.storage.agenda;

import app.agenda.AlreNorPostWithUserDB;
import app.agenda.transactions.AgendaWriteRunnable;

import kotlin.jvm.functions.Function1;

/** Stores the sent post with its author. */
public final class SessionsStorage$sendAlreNorPost$1 implements Function1<AlreNorPostWithUserDB, Object> {
    public final SessionsStorage this$0;

    public SessionsStorage$sendAlreNorPost$1(SessionsStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public Object invoke(AlreNorPostWithUserDB value) {
        this$0.database.runInTransaction(new AgendaWriteRunnable(this$0, value, 2));
        // runInTransaction returns only after the write, so the next step reports the post as
        // stored only once it really is.
        return kotlin.Unit.INSTANCE;
    }
}
