/*
 * Hands the loaded post list and the request body to AgendaUserRunnable, runs it inside one
 * database transaction, and then returns Unit for the step that reports success.
 */
package com.quaderel.data.storage.agenda;

import app.agenda.transactions.AgendaUserRunnable;
import app.session.requests.LoadAlreNorPostsDomainBody;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Stores the session's loaded posts with their authors in place of the stored ones. */
public final class SessionsStorage$loadAlreNorPosts$1 implements Function1<List, Object> {
    public final SessionsStorage this$0;
    /**
     * The request body, which is passed to the runnable alongside the posts.
     */
    public final LoadAlreNorPostsDomainBody $dto;

    public SessionsStorage$loadAlreNorPosts$1(SessionsStorage storage, LoadAlreNorPostsDomainBody dto) {
        this.this$0 = storage;
        this.$dto = dto;
    }

    @Override
    public Object invoke(List value) {
        this$0.database.runInTransaction(new AgendaUserRunnable(this$0, value, $dto));
        return kotlin.Unit.INSTANCE;
    }
}
