/*
 * Returns a sorted copy of a session list, using three keys in turn.
 */
package com.quaderel.data.storage.agenda;

import app.agenda2.AgendaSessionDomainModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Orders sessions by start time, then by their `order`, then by id, as the stored queries do. */
public final class SessionsStorage$sortSessions$1 implements Function1<List<AgendaSessionDomainModel>, List<AgendaSessionDomainModel>> {
    public static final SessionsStorage$sortSessions$1 a = new SessionsStorage$sortSessions$1();

    @Override
    public List<AgendaSessionDomainModel> invoke(List<AgendaSessionDomainModel> sessions) {
        // Sorting a copy leaves the caller's list in its original order.
        List<AgendaSessionDomainModel> sorted = new ArrayList<>(sessions);
        // Ties fall through to the next key: two sessions starting at 1000 with order 2 and 1 come
        // out with order 1 first, and equal order then falls back to sessionId.
        sorted.sort(Comparator.<AgendaSessionDomainModel>comparingLong(session -> session.dateStartTimestamp)
                .thenComparingInt(session -> session.order)
                .thenComparingInt(session -> session.sessionId));
        return sorted;
    }
}
