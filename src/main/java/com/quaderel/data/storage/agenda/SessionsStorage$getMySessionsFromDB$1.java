package com.quaderel.data.storage.agenda;

import app.agenda.SessionWithFullDataDB;
import app.agenda2.AgendaSessionDomainModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The sessions of the user's schedule for the event as domain models. */
public final class SessionsStorage$getMySessionsFromDB$1 implements Function1<List<SessionWithFullDataDB>, List<AgendaSessionDomainModel>> {
    public final SessionsStorage this$0;

    public SessionsStorage$getMySessionsFromDB$1(SessionsStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public List<AgendaSessionDomainModel> invoke(List<SessionWithFullDataDB> sessions) {
        // The 12/24-hour setting and the event time zone are read again on each emission, and an
        // empty list maps to an empty list.
        return SessionsStorage$getSessionsFromEventFromDB$1.toDomain(this$0, sessions);
    }
}
