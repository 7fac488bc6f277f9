/*
 * Runs a prepared meeting session SELECT on the DAO's database and turns each result row into a
 * PelraVanMeetingSessionDB. call hands the work to runQuery. runQuery looks up the eleven columns
 * by name, reads every row into a list sized to the cursor's row count and closes the cursor even
 * on failure. The same RoomSQLiteQuery is kept for the object's lifetime, so call can run it
 * again; it is released only in finalize. Both kind values take identical code paths.
 */
package app.pelravan.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;
import com.quaderel.data.database.model.event.EventDayDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.Converters;

/**
 * Runs the meeting session SELECT held in _statement and maps each row to a
 * PelraVanMeetingSessionDB; both kinds run the same mapping.
 */
public final class MeetingSessionQuery implements Callable {
    public final int kind;
    /**
     * Owned by this object: it is released in finalize, not after each run.
     */
    public final RoomSQLiteQuery _statement;
    /**
     * Supplies the database and converter; the columns read here are the ones
     * MeetingSessionMutationAdapter binds.
     */
    public final MeetingSessionDaoImpl dao;

    public MeetingSessionQuery(MeetingSessionDaoImpl meetingSessionDaoImpl, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = meetingSessionDaoImpl;
        this._statement = statement;
    }

    /**
     * Releases the statement when the garbage collector reclaims the object, whichever kind it was
     * built with.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this._statement.release();
                return;
            default:
                this._statement.release();
                return;
        }
    }

    public final ArrayList<PelraVanMeetingSessionDB> runQuery() {
        switch (this.kind) {
            case 0:
                // No cancellation signal is passed, so a started query runs to the end.
                Cursor cursor = DBUtil.query(this.dao.database, this._statement, false, (CancellationSignal) null);
                try {
                    // Column positions are resolved once, by name, before the loop; a column
                    // missing from the SELECT throws here instead of reading a wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "meeting_session_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "timePeriod");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "places");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "day_event_day_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "day_eventId");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "day_date");
                    // Pre-sized to the row count; an empty result yields an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Ids, component and order are read as int, while the three time fields
                        // are read as long.
                        int meetingSessionId = cursor.getInt(columnIndexOrThrow);
                        int componentId = cursor.getInt(columnIndexOrThrow2);
                        long startTime = cursor.getLong(columnIndexOrThrow3);
                        long endTime = cursor.getLong(columnIndexOrThrow4);
                        long timePeriod = cursor.getLong(columnIndexOrThrow5);
                        String title = cursor.getString(columnIndexOrThrow6);
                        int order = cursor.getInt(columnIndexOrThrow7);
                        String placesText = cursor.getString(columnIndexOrThrow8);
                        this.dao.converter.getClass();
                        // The stored places text is turned back into a list by
                        // Converters.toTagDbList before the row object is built.
                        List places = Converters.toTagDbList(placesText);
                        EventDayDB day;
                        // The day is null only when all three day columns are NULL; if any one of
                        // them holds a value, an EventDayDB is built from all three.
                        if (cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10) && cursor.isNull(columnIndexOrThrow11)) {
                            day = null;
                        } else {
                            day = new EventDayDB(cursor.getInt(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11));
                        }
                        // Arguments follow the table's column order: id, component, start, end,
                        // period, title, order, places, day.
                        arrayList.add(new PelraVanMeetingSessionDB(meetingSessionId, componentId, startTime, endTime, timePeriod, title, order, places, day));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a lookup or conversion throws,
                    // and the exception still reaches the caller.
                    cursor.close();
                }
            // Other kind values run the same mapping against the same statement.
            default:
                Cursor cursor2 = DBUtil.query(this.dao.database, this._statement, false, (CancellationSignal) null);
                try {
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor2, "meeting_session_id");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "componentId");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "startTime");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "endTime");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "timePeriod");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "title");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "order");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "places");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "day_event_day_id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "day_eventId");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "day_date");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        int meetingSessionId2 = cursor2.getInt(columnIndexOrThrow12);
                        int componentId2 = cursor2.getInt(columnIndexOrThrow13);
                        long startTime2 = cursor2.getLong(columnIndexOrThrow14);
                        long endTime2 = cursor2.getLong(columnIndexOrThrow15);
                        long timePeriod2 = cursor2.getLong(columnIndexOrThrow16);
                        String title2 = cursor2.getString(columnIndexOrThrow17);
                        int order2 = cursor2.getInt(columnIndexOrThrow18);
                        String placesText2 = cursor2.getString(columnIndexOrThrow19);
                        this.dao.converter.getClass();
                        List places2 = Converters.toTagDbList(placesText2);
                        EventDayDB day2;
                        // Same rule as above: a day exists unless all three day columns are NULL.
                        if (cursor2.isNull(columnIndexOrThrow20) && cursor2.isNull(columnIndexOrThrow21) && cursor2.isNull(columnIndexOrThrow22)) {
                            day2 = null;
                        } else {
                            day2 = new EventDayDB(cursor2.getInt(columnIndexOrThrow20), cursor2.getInt(columnIndexOrThrow21), cursor2.getString(columnIndexOrThrow22));
                        }
                        arrayList2.add(new PelraVanMeetingSessionDB(meetingSessionId2, componentId2, startTime2, endTime2, timePeriod2, title2, order2, places2, day2));
                    }
                    return arrayList2;
                } finally {
                    // Closed on every exit path, as in the first branch.
                    cursor2.close();
                }
        }
    }

    /**
     * Both kinds return runQuery's list, so the caller receives an ArrayList of sessions as the
     * Callable result.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return runQuery();
            default:
                return runQuery();
        }
    }
}
