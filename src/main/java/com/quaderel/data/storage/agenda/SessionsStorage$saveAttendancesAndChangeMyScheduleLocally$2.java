/*
 * Rebuilds the stored attendance changes as schedule update events: it loads the event's stored
 * sessions once, then walks the body's attendances in order, turning each delete into a removal by
 * id and each insert into an addition that carries the matching stored session.
 */
package com.quaderel.data.storage.agenda;

import app.agenda2.AgendaSessionDomainModel;
import app.schedule.ChangeMyScheduleDomainBody;
import app.schedule.events.SessionAdded;
import app.schedule.events.SessionDeleted;
import app.domain.attendance.SessionAttendanceDomainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Once stored, passes on the changes that were applied as My Schedule updates (a stored session added, a session
 * removed), which the reminders of the next step are set from.
 */
public final class SessionsStorage$saveAttendancesAndChangeMyScheduleLocally$2 implements Function1<Object, List> {
    public final SessionsStorage this$0;
    public final ChangeMyScheduleDomainBody $argument;

    public SessionsStorage$saveAttendancesAndChangeMyScheduleLocally$2(SessionsStorage storage, ChangeMyScheduleDomainBody argument) {
        this.this$0 = storage;
        this.$argument = argument;
    }

    @Override
    public List invoke(Object unit) {
        // blockingGet waits on the calling thread for the event's sessions, and an insert becomes
        // an update only if its session is among them.
        List<AgendaSessionDomainModel> sessions = (List<AgendaSessionDomainModel>) this$0.getSessionsFromEventFromDB($argument.eventId).blockingGet();
        List updates = new ArrayList();
        for (SessionAttendanceDomainModel attendance : (List<SessionAttendanceDomainModel>) $argument.attendances) {
            // A delete needs no stored session, so it is emitted even when that session is not
            // among the stored ones.
            if ("delete".equals(attendance.actionType)) {
                updates.add(new SessionDeleted(attendance.agendaSessionId));
            }
            for (AgendaSessionDomainModel session : sessions) {
                // An insert whose session id matches no stored session produces no update at all.
                if ("insert".equals(attendance.actionType) && session.sessionId == attendance.agendaSessionId) {
                    updates.add(new SessionAdded(session));
                }
            }
        }
        return updates;
    }
}
