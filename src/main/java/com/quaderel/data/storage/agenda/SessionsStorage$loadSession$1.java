/*
 * Takes the speaker component ids from the previous step and fetches one session of an agenda
 * component. It stores the session in a transaction through AgendaSessionRunnable and emits true
 * when done. The three ids are captured when this step is built, so every call refetches the same
 * session.
 */
package com.quaderel.data.storage.agenda;

import app.agenda.AgendaSessionInsertModel;
import app.agenda.transactions.AgendaSessionRunnable;

import com.quaderel.data.rest.RestApiManager;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;

/**
 * Fetches one session and replaces its stored data (days, sessions, speakers, speaker links and
 * tickets) in one transaction; answers true once stored.
 */
public final class SessionsStorage$loadSession$1 implements Function1<List<Integer>, SingleSource<Boolean>> {
    public final SessionsStorage this$0;
    public final int $eventId;
    public final int $agendaComponentId;
    public final int $sessionId;

    public SessionsStorage$loadSession$1(SessionsStorage storage, int eventId, int agendaComponentId, int sessionId) {
        this.this$0 = storage;
        this.$eventId = eventId;
        this.$agendaComponentId = agendaComponentId;
        this.$sessionId = sessionId;
    }

    @Override
    public SingleSource<Boolean> invoke(List<Integer> speakerComponentIds) {
        // The event and component ids are used only for the request. The runnable receives just
        // the model, the session id and 0.
        return Single.wrap(((RestApiManager) this$0.restApi).getSession($eventId, $agendaComponentId, $sessionId, speakerComponentIds)
                .map(model -> {
                    // An exception inside the transaction escapes map and ends the Single with an
                    // error instead of true.
                    this$0.database.runInTransaction(new AgendaSessionRunnable(this$0, (AgendaSessionInsertModel) model, $sessionId, 0));
                    return Boolean.TRUE;
                }));
    }
}
