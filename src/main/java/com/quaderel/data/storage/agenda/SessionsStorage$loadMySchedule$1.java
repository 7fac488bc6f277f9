/*
 * Takes the speaker component ids from the previous step and requests the user's sessions for the
 * event. It writes them in one transaction through AgendaSessionCleanupTask and emits true once
 * the write finishes. A failed request or write ends the returned Single with an error instead.
 */
package com.quaderel.data.storage.agenda;

import app.agenda.AgendaSessionInsertModel;
import app.agenda.transactions.AgendaSessionCleanupTask;

import com.quaderel.data.rest.RestApiManager;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;

/**
 * Fetches the sessions of the user's schedule for the event and stores them as the event's
 * schedule; answers true once stored.
 */
public final class SessionsStorage$loadMySchedule$1 implements Function1<List<Integer>, SingleSource<Boolean>> {
    public final SessionsStorage this$0;
    public final int $eventId;

    public SessionsStorage$loadMySchedule$1(SessionsStorage storage, int eventId) {
        this.this$0 = storage;
        this.$eventId = eventId;
    }

    @Override
    public SingleSource<Boolean> invoke(List<Integer> speakerComponentIds) {
        return Single.wrap(((RestApiManager) this$0.restApi).getMySessions($eventId, speakerComponentIds)
                .map(model -> {
                    // Only the model's sessions go in, together with the event id and 0. The
                    // agenda load, by contrast, passes the whole model, the component id and 1.
                    this$0.database.runInTransaction(new AgendaSessionCleanupTask(this$0, ((AgendaSessionInsertModel) model).sessions, $eventId, 0));
                    return Boolean.TRUE;
                }));
    }
}
