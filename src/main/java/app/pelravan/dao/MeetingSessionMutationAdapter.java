/*
 * Builds and binds Room's DELETE or UPDATE statement for one meeting session, choosing the
 * statement by kind. createQuery supplies the SQL. Room's handle then calls bind for each entity,
 * which forwards to bindEntity to fill the placeholders in the order the SQL lists the columns.
 */
package app.pelravan.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;
import com.quaderel.data.database.model.event.EventDayDB;

import converters.Converters;

/**
 * Deletes (kind 0) or updates (any other kind) rows of the meeting_sessions table.
 */
public final class MeetingSessionMutationAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public final MeetingSessionDaoImpl dao;

    public MeetingSessionMutationAdapter(MeetingSessionDaoImpl meetingSessionDaoImpl, RoomDatabase __db, int kind) {
        super(__db);
        this.kind = kind;
        this.dao = meetingSessionDaoImpl;
    }

    @Override
    public final String createQuery() {
        if (this.kind != 0) {
            // UPDATE OR ABORT makes a constraint conflict abort the statement and leave the row as
            // it was.
            return "UPDATE OR ABORT `meeting_sessions` SET `meeting_session_id` = ?,`componentId` = ?,`startTime` = ?,`endTime` = ?,`timePeriod` = ?,`title` = ?,`order` = ?,`places` = ?,`day_event_day_id` = ?,`day_eventId` = ?,`day_date` = ? WHERE `meeting_session_id` = ?";
        }
        return "DELETE FROM `meeting_sessions` WHERE `meeting_session_id` = ?";
    }

    public final void bindEntity(SupportSQLiteStatement statement, PelraVanMeetingSessionDB session) {
        switch (this.kind) {
            case 0:
                // Deletion needs only the key for its single placeholder.
                statement.bindLong(1, session.id);
                return;
            default:
                SupportSQLiteStatement frameworkStatement = statement;
                frameworkStatement.bindLong(1, session.id);
                frameworkStatement.bindLong(2, session.componentId);
                frameworkStatement.bindLong(3, session.startTime);
                frameworkStatement.bindLong(4, session.endTime);
                frameworkStatement.bindLong(5, session.timePeriod);
                // A null title is bound as SQL NULL rather than going through bindString.
                if (session.title == null) {
                    frameworkStatement.bindNull(6);
                } else {
                    frameworkStatement.bindString(6, session.title);
                }
                frameworkStatement.bindLong(7, session.order);
                this.dao.converter.getClass();
                // The places list goes into a single text column as the string Converters.fromTags
                // makes of it.
                frameworkStatement.bindString(8, Converters.fromTags(session.places));
                // The embedded day spans three columns. With no day, all three are bound NULL,
                // which MeetingSessionQuery reads back as a null day.
                EventDayDB day = session.day;
                if (day != null) {
                    frameworkStatement.bindLong(9, day.id);
                    frameworkStatement.bindLong(10, day.eventId);
                    String date = day.date;
                    if (date == null) {
                        frameworkStatement.bindNull(11);
                    } else {
                        frameworkStatement.bindString(11, date);
                    }
                } else {
                    frameworkStatement.bindNull(9);
                    frameworkStatement.bindNull(10);
                    frameworkStatement.bindNull(11);
                }
                // Slot 12 is the WHERE key and takes the same id as slot 1, so for session id 7
                // the row with id 7 is rewritten and keeps id 7.
                frameworkStatement.bindLong(12, session.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both cases forward to bindEntity, which switches on kind itself to fill either one
        // placeholder or twelve.
        switch (this.kind) {
            case 0:
                bindEntity(statement, (PelraVanMeetingSessionDB) obj);
                return;
            default:
                bindEntity(statement, (PelraVanMeetingSessionDB) obj);
                return;
        }
    }
}
