package com.quaderel.data.storage.agenda;

import app.agenda.SessionWithFullDataDB;
import app.agenda2.AgendaSessionDomainModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The observed session (the query's one row) as a domain model. */
public final class SessionsStorage$observeSession$2 implements Function1<List<SessionWithFullDataDB>, AgendaSessionDomainModel> {
    public final SessionsStorage this$0;

    public SessionsStorage$observeSession$2(SessionsStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public AgendaSessionDomainModel invoke(List<SessionWithFullDataDB> sessions) {
        // subList(0, 1) throws on an empty list, so this needs a non-empty emission such as those
        // observeSession$1 lets through; any extra rows are ignored.
        return SessionsStorage$getSessionsFromEventFromDB$1.toDomain(this$0, sessions.subList(0, 1)).get(0);
    }
}
