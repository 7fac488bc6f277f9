/*
 * Runs when the speaker component ids arrive. It rebuilds the full set of the user's session ids
 * for the event from the stored schedule and replays the pending attendance changes onto that set.
 * It sends the set and the component ids through the REST client, and when the answer comes it
 * writes the returned sessions in a transaction before emitting true.
 */
package com.quaderel.data.storage.agenda;

import app.agenda.AgendaSessionInsertModel;
import app.agenda.transactions.AgendaSessionRunnable;
import app.domain.attendance.SessionAttendanceDomainModel;

import com.quaderel.data.rest.RestApiManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;

/**
 * Sends the user's attended sessions of the event (the stored schedule with the attendance changes
 * applied in order) and stores the sessions the server answers with as the event's schedule,
 * clearing the event's stored attendance changes; answers true once stored.
 */
public final class SessionsStorage$sendSessionsAttendances$1 implements Function1<List<Integer>, SingleSource<Boolean>> {
    public final int $eventId;
    public final SessionsStorage this$0;
    public final List $attendances;

    public SessionsStorage$sendSessionsAttendances$1(int eventId, SessionsStorage storage, List attendances) {
        this.$eventId = eventId;
        this.this$0 = storage;
        this.$attendances = attendances;
    }

    @Override
    public SingleSource<Boolean> invoke(List<Integer> speakerComponentIds) {
        // A LinkedHashSet keeps each id once and in the order it was first added, so stored ids
        // come first and newly inserted ones follow.
        Set<Integer> sessionIds = new LinkedHashSet<>();
        for (Object id : this$0.mySessionDao.getSessionIdsForEvent($eventId)) {
            if (id != null) {
                sessionIds.add((Integer) id);
            }
        }
        // Changes apply in list order, so the last one wins: insert 7 then delete 7 leaves 7 out,
        // while delete 7 then insert 7 keeps it; any other action type changes nothing.
        for (SessionAttendanceDomainModel attendance : (List<SessionAttendanceDomainModel>) $attendances) {
            if ("insert".equals(attendance.actionType)) {
                sessionIds.add(attendance.agendaSessionId);
            } else if ("delete".equals(attendance.actionType)) {
                sessionIds.remove(attendance.agendaSessionId);
            }
        }
        return Single.wrap(((RestApiManager) this$0.restApi).sendSessionsAttendances($eventId, new ArrayList<>(sessionIds), speakerComponentIds)
                .map(model -> {
                    // Only a successful response reaches this store; an error from the request
                    // passes through map and nothing is written.
                    this$0.database.runInTransaction(new AgendaSessionRunnable(this$0, (AgendaSessionInsertModel) model, $eventId, 1));
                    return Boolean.TRUE;
                }));
    }
}
