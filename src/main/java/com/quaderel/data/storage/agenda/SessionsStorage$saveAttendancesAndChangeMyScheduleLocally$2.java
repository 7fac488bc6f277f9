package com.quaderel.data.storage.agenda;

import androidx.room.RoomSQLiteQuery;
import app.domain.attendance.SessionAttendanceDomainModel;
import app.schedule.ChangeMyScheduleDomainBody;
import app.schedule.events.SessionAdded;
import app.schedule.events.SessionDeleted;
import com.quaderel.data.database.dao.session.SessionsQueryCallable;

import java.util.ArrayList;
import java.util.List;

import vr.l_2;

/** Once stored, passes on the changes applied as My Schedule updates (each added session as stored, each removed one's id), as the reminders read them. */
public final class SessionsStorage$saveAttendancesAndChangeMyScheduleLocally$2 implements l_2<Object, List> {
    public final SessionsStorage this$0;
    public final ChangeMyScheduleDomainBody $argument;

    public SessionsStorage$saveAttendancesAndChangeMyScheduleLocally$2(SessionsStorage storage, ChangeMyScheduleDomainBody argument) {
        this.this$0 = storage;
        this.$argument = argument;
    }

    @Override
    public List invoke(Object unit) {
        List updates = new ArrayList();
        for (SessionAttendanceDomainModel attendance : (List<SessionAttendanceDomainModel>) $argument.attendances) {
            if (!"insert".equals(attendance.actionType)) {
                updates.add(new SessionDeleted(attendance.agendaSessionId));
                continue;
            }
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE session_id=?", 1);
            query.bindLong(1, attendance.agendaSessionId);
            for (Object session : SessionsStorage$getSessionsFromEventFromDB$1.toDomain(this$0, (List) new SessionsQueryCallable(this$0.sessionDao, query, 0).call())) {
                updates.add(new SessionAdded((app.agenda2.AgendaSessionDomainModel) session));
            }
        }
        return updates;
    }
}
