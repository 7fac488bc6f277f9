/*
 * Runs a prepared Room query as a Callable and turns its rows into meeting or component objects.
 * The type code given at construction picks the path: codes 0, 1 and 2 read every row as a meeting
 * paired with user lists for its recipient and sender ids, and any other code reads a single
 * component row. Each read runs inside a transaction on the DAO's database, closes its cursor
 * first and then ends the transaction, so a thrown exception leaves the transaction unmarked. The
 * statement is held for the object's whole life and is released only in finalize, so call can run
 * it any number of times before the object is collected.
 */
package app.pelravan.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.Converters;
import app.db.TagDb;
import app.event.model.ComponentIconDb;

import business.matching.models.PelraVanMeetingWithUsers;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;
import com.quaderel.data.database.model.event.ComponentDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One instance binds a DAO, a query and a type code; call does the reading and finalize returns
 * the query, and neither changes any field.
 */
public final class PelraVanCallable implements Callable {
    /**
     * Type code read by call, loadMeetings and finalize; 0, 1 and 2 select the meeting path and
     * every other value selects the component path.
     */
    public final int type;
    /**
     * Source of the database handle used for transactions and of loadUsersByIds, which receives
     * the user-id maps built during a meeting read.
     */
    public final PelraVanMeetingDao dao;
    /**
     * Query executed on every call; it is not released after a call, only in finalize, so repeated
     * calls reuse the same statement.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only stores its arguments and runs no query; the work happens when call is invoked.
     */
    public PelraVanCallable(PelraVanMeetingDao pelraVanMeetingDao, RoomSQLiteQuery statement, int i) {
        this.type = i;
        this.dao = pelraVanMeetingDao;
        this.statement = statement;
    }

    /**
     * Reads every row of the statement as a meeting with two user lists, using two passes over the
     * cursor: the first gathers distinct user ids and the second builds the results. The result
     * keeps cursor order and has one entry per row, including rows that map to a null meeting.
     */
    public final ArrayList loadMeetings() {
        RoomSQLiteQuery query = this.statement;
        RoomDatabase database = this.dao.__db;
        // The case 0, case 1 and default branches perform the same steps with separate local
        // variables, so a type of 2 reaches the default branch and gets the same result as 0 or 1.
        switch (this.type) {
            case 0:
                // The transaction spans the query, both user loads and the mapping, so the
                // meetings and the users are read within one transaction.
                database.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(database, query, true, null);
                    try {
                        // Each column is looked up by name before any row is read, so a result set
                        // missing any of these fifteen columns fails here with no partial output.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "meeting_id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "componentId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "meetingSessionId");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "fromUserId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "toUserId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "status");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "startTimestamp");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "endTimestamp");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "message");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "customPlaceName");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pelraVanType");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "place_id");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "place_title");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "place_priority");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "place_colorHex");
                        // Keys are user id strings taken from the rows and values are lists that
                        // start empty; one map serves the toUserId column and the other serves
                        // fromUserId.
                        ArrayMap toUsersById = new ArrayMap();
                        ArrayMap fromUsersById = new ArrayMap();
                        // First pass: each distinct id gets exactly one list. For example,
                        // toUserId values a, b, a give two keys, and the first and third rows
                        // later share the list stored under a.
                        while (cursorQuery.moveToNext()) {
                            String string = cursorQuery.getString(columnIndexOrThrow5);
                            if (((ArrayList) toUsersById.get(string)) == null) {
                                toUsersById.put(string, new ArrayList());
                            }
                            String string2 = cursorQuery.getString(columnIndexOrThrow4);
                            if (((ArrayList) fromUsersById.get(string2)) == null) {
                                fromUsersById.put(string2, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so the moveToNext loop below starts
                        // again at row 0; without it the second loop would find no rows and the
                        // result would be empty.
                        cursorQuery.moveToPosition(-1);
                        PelraVanMeetingDao pelraVanMeetingDao = this.dao;
                        // Both maps are handed to the DAO only after the first pass has collected
                        // every key, so it is called twice per read no matter how many rows exist.
                        pelraVanMeetingDao.loadUsersByIds(toUsersById);
                        pelraVanMeetingDao.loadUsersByIds(fromUsersById);
                        // Sized to the row count because the second pass adds exactly one element
                        // per row.
                        ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            // The meeting is null only when all fifteen columns are NULL;
                            // otherwise meetingSessionId and both timestamps become boxed values
                            // or null, status and pelraVanType pass through the converters, and
                            // the place becomes a TagDb unless all four place_ columns are NULL.
                            // TagDb receives place_id, place_priority, place_title and
                            // place_colorHex in that order, which differs from the column order
                            // above.
                            PelraVanMeetingDB pelraVanMeetingDB = (cursorQuery.isNull(columnIndexOrThrow) && cursorQuery.isNull(columnIndexOrThrow2) && cursorQuery.isNull(columnIndexOrThrow3) && cursorQuery.isNull(columnIndexOrThrow4) && cursorQuery.isNull(columnIndexOrThrow5) && cursorQuery.isNull(columnIndexOrThrow6) && cursorQuery.isNull(columnIndexOrThrow7) && cursorQuery.isNull(columnIndexOrThrow8) && cursorQuery.isNull(columnIndexOrThrow9) && cursorQuery.isNull(columnIndexOrThrow10) && cursorQuery.isNull(columnIndexOrThrow11) && cursorQuery.isNull(columnIndexOrThrow12) && cursorQuery.isNull(columnIndexOrThrow13) && cursorQuery.isNull(columnIndexOrThrow14) && cursorQuery.isNull(columnIndexOrThrow15)) ? null : new PelraVanMeetingDB(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow3)), cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getString(columnIndexOrThrow5), Converters.toPelraVanMeetingStatus(cursorQuery.getString(columnIndexOrThrow6)), cursorQuery.isNull(columnIndexOrThrow7) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow7)), cursorQuery.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow8)), cursorQuery.getString(columnIndexOrThrow9), (cursorQuery.isNull(columnIndexOrThrow12) && cursorQuery.isNull(columnIndexOrThrow13) && cursorQuery.isNull(columnIndexOrThrow14) && cursorQuery.isNull(columnIndexOrThrow15)) ? null : new TagDb(cursorQuery.getInt(columnIndexOrThrow12), cursorQuery.getInt(columnIndexOrThrow14), cursorQuery.getString(columnIndexOrThrow13), cursorQuery.getString(columnIndexOrThrow15)), cursorQuery.getString(columnIndexOrThrow10), Converters.toPelraVanType(cursorQuery.getString(columnIndexOrThrow11)));
                            String string3 = cursorQuery.getString(columnIndexOrThrow5);
                            // The lists are read back from the map after loadUsersByIds has run,
                            // so whatever that call put into them appears in the result.
                            ArrayList arrayList2 = (ArrayList) toUsersById.get(string3);
                            // An id without a map entry gets a fresh empty list, so
                            // PelraVanMeetingWithUsers never receives a null list.
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                            }
                            ArrayList arrayList3 = arrayList2;
                            String string4 = cursorQuery.getString(columnIndexOrThrow4);
                            ArrayList arrayList4 = (ArrayList) fromUsersById.get(string4);
                            // Same fallback for the sender side: a missing entry becomes an empty
                            // list.
                            if (arrayList4 == null) {
                                arrayList4 = new ArrayList();
                            }
                            // Rows that share a user id receive the same list instance rather than
                            // a copy.
                            arrayList.add(new PelraVanMeetingWithUsers(pelraVanMeetingDB, arrayList3, arrayList4));
                        }
                        // Marked successful only after every row has been mapped; an exception
                        // before this point makes endTransaction roll back.
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // Closed before the outer finally ends the transaction, on both normal
                        // return and exception.
                        cursorQuery.close();
                    }
                } finally {
                    database.endTransaction();
                }
            // Branch for type 1; same query, two-pass mapping and transaction handling as branch
            // 0.
            case 1:
                database.beginTransaction();
                try {
                    Cursor cursorQuery2 = DBUtil.query(database, query, true, null);
                    try {
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "meeting_id");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "componentId");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "meetingSessionId");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "fromUserId");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "toUserId");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "status");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "startTimestamp");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "endTimestamp");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "message");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "customPlaceName");
                        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "pelraVanType");
                        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "place_id");
                        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "place_title");
                        int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "place_priority");
                        int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "place_colorHex");
                        ArrayMap toUsersById2 = new ArrayMap();
                        ArrayMap fromUsersById2 = new ArrayMap();
                        // First pass for this branch: one empty list is registered per distinct
                        // recipient and sender id.
                        while (cursorQuery2.moveToNext()) {
                            String string5 = cursorQuery2.getString(columnIndexOrThrow20);
                            if (((ArrayList) toUsersById2.get(string5)) == null) {
                                toUsersById2.put(string5, new ArrayList());
                            }
                            String string6 = cursorQuery2.getString(columnIndexOrThrow19);
                            if (((ArrayList) fromUsersById2.get(string6)) == null) {
                                fromUsersById2.put(string6, new ArrayList());
                            }
                        }
                        // Rewind required so the mapping loop starts from the first row again.
                        cursorQuery2.moveToPosition(-1);
                        PelraVanMeetingDao pelraVanMeetingDao2 = this.dao;
                        pelraVanMeetingDao2.loadUsersByIds(toUsersById2);
                        pelraVanMeetingDao2.loadUsersByIds(fromUsersById2);
                        ArrayList arrayList6 = new ArrayList(cursorQuery2.getCount());
                        while (cursorQuery2.moveToNext()) {
                            // Same all-NULL rule and the same TagDb argument order as branch 0.
                            PelraVanMeetingDB pelraVanMeetingDB2 = (cursorQuery2.isNull(columnIndexOrThrow16) && cursorQuery2.isNull(columnIndexOrThrow17) && cursorQuery2.isNull(columnIndexOrThrow18) && cursorQuery2.isNull(columnIndexOrThrow19) && cursorQuery2.isNull(columnIndexOrThrow20) && cursorQuery2.isNull(columnIndexOrThrow21) && cursorQuery2.isNull(columnIndexOrThrow22) && cursorQuery2.isNull(columnIndexOrThrow23) && cursorQuery2.isNull(columnIndexOrThrow24) && cursorQuery2.isNull(columnIndexOrThrow25) && cursorQuery2.isNull(columnIndexOrThrow26) && cursorQuery2.isNull(columnIndexOrThrow27) && cursorQuery2.isNull(columnIndexOrThrow28) && cursorQuery2.isNull(columnIndexOrThrow29) && cursorQuery2.isNull(columnIndexOrThrow30)) ? null : new PelraVanMeetingDB(cursorQuery2.getInt(columnIndexOrThrow16), cursorQuery2.getInt(columnIndexOrThrow17), cursorQuery2.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursorQuery2.getInt(columnIndexOrThrow18)), cursorQuery2.getString(columnIndexOrThrow19), cursorQuery2.getString(columnIndexOrThrow20), Converters.toPelraVanMeetingStatus(cursorQuery2.getString(columnIndexOrThrow21)), cursorQuery2.isNull(columnIndexOrThrow22) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow22)), cursorQuery2.isNull(columnIndexOrThrow23) ? null : Long.valueOf(cursorQuery2.getLong(columnIndexOrThrow23)), cursorQuery2.getString(columnIndexOrThrow24), (cursorQuery2.isNull(columnIndexOrThrow27) && cursorQuery2.isNull(columnIndexOrThrow28) && cursorQuery2.isNull(columnIndexOrThrow29) && cursorQuery2.isNull(columnIndexOrThrow30)) ? null : new TagDb(cursorQuery2.getInt(columnIndexOrThrow27), cursorQuery2.getInt(columnIndexOrThrow29), cursorQuery2.getString(columnIndexOrThrow28), cursorQuery2.getString(columnIndexOrThrow30)), cursorQuery2.getString(columnIndexOrThrow25), Converters.toPelraVanType(cursorQuery2.getString(columnIndexOrThrow26)));
                            String string7 = cursorQuery2.getString(columnIndexOrThrow20);
                            ArrayList arrayList7 = (ArrayList) toUsersById2.get(string7);
                            if (arrayList7 == null) {
                                arrayList7 = new ArrayList();
                            }
                            ArrayList arrayList8 = arrayList7;
                            String string8 = cursorQuery2.getString(columnIndexOrThrow19);
                            ArrayList arrayList9 = (ArrayList) fromUsersById2.get(string8);
                            if (arrayList9 == null) {
                                arrayList9 = new ArrayList();
                            }
                            arrayList6.add(new PelraVanMeetingWithUsers(pelraVanMeetingDB2, arrayList8, arrayList9));
                        }
                        // Commits only after the full list is built.
                        database.setTransactionSuccessful();
                        return arrayList6;
                    } finally {
                        cursorQuery2.close();
                    }
                } finally {
                    database.endTransaction();
                }
            // Reached by type 2 and by any other value that loadMeetings is called with; call only
            // invokes it for types 0, 1 and 2.
            default:
                database.beginTransaction();
                try {
                    Cursor cursorQuery3 = DBUtil.query(database, query, true, null);
                    try {
                        int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "meeting_id");
                        int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "componentId");
                        int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "meetingSessionId");
                        int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "fromUserId");
                        int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "toUserId");
                        int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "status");
                        int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "startTimestamp");
                        int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "endTimestamp");
                        int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "message");
                        int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "customPlaceName");
                        int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "pelraVanType");
                        int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "place_id");
                        int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "place_title");
                        int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "place_priority");
                        int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "place_colorHex");
                        ArrayMap toUsersById3 = new ArrayMap();
                        ArrayMap fromUsersById3 = new ArrayMap();
                        while (cursorQuery3.moveToNext()) {
                            String string9 = cursorQuery3.getString(columnIndexOrThrow35);
                            if (((ArrayList) toUsersById3.get(string9)) == null) {
                                toUsersById3.put(string9, new ArrayList());
                            }
                            String string10 = cursorQuery3.getString(columnIndexOrThrow34);
                            if (((ArrayList) fromUsersById3.get(string10)) == null) {
                                fromUsersById3.put(string10, new ArrayList());
                            }
                        }
                        // Rewind before the second pass, as in the other branches.
                        cursorQuery3.moveToPosition(-1);
                        PelraVanMeetingDao pelraVanMeetingDao3 = this.dao;
                        pelraVanMeetingDao3.loadUsersByIds(toUsersById3);
                        pelraVanMeetingDao3.loadUsersByIds(fromUsersById3);
                        ArrayList arrayList11 = new ArrayList(cursorQuery3.getCount());
                        while (cursorQuery3.moveToNext()) {
                            // Mapping identical to the other branches, with a null meeting only
                            // for an all-NULL row.
                            PelraVanMeetingDB pelraVanMeetingDB3 = (cursorQuery3.isNull(columnIndexOrThrow31) && cursorQuery3.isNull(columnIndexOrThrow32) && cursorQuery3.isNull(columnIndexOrThrow33) && cursorQuery3.isNull(columnIndexOrThrow34) && cursorQuery3.isNull(columnIndexOrThrow35) && cursorQuery3.isNull(columnIndexOrThrow36) && cursorQuery3.isNull(columnIndexOrThrow37) && cursorQuery3.isNull(columnIndexOrThrow38) && cursorQuery3.isNull(columnIndexOrThrow39) && cursorQuery3.isNull(columnIndexOrThrow40) && cursorQuery3.isNull(columnIndexOrThrow41) && cursorQuery3.isNull(columnIndexOrThrow42) && cursorQuery3.isNull(columnIndexOrThrow43) && cursorQuery3.isNull(columnIndexOrThrow44) && cursorQuery3.isNull(columnIndexOrThrow45)) ? null : new PelraVanMeetingDB(cursorQuery3.getInt(columnIndexOrThrow31), cursorQuery3.getInt(columnIndexOrThrow32), cursorQuery3.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursorQuery3.getInt(columnIndexOrThrow33)), cursorQuery3.getString(columnIndexOrThrow34), cursorQuery3.getString(columnIndexOrThrow35), Converters.toPelraVanMeetingStatus(cursorQuery3.getString(columnIndexOrThrow36)), cursorQuery3.isNull(columnIndexOrThrow37) ? null : Long.valueOf(cursorQuery3.getLong(columnIndexOrThrow37)), cursorQuery3.isNull(columnIndexOrThrow38) ? null : Long.valueOf(cursorQuery3.getLong(columnIndexOrThrow38)), cursorQuery3.getString(columnIndexOrThrow39), (cursorQuery3.isNull(columnIndexOrThrow42) && cursorQuery3.isNull(columnIndexOrThrow43) && cursorQuery3.isNull(columnIndexOrThrow44) && cursorQuery3.isNull(columnIndexOrThrow45)) ? null : new TagDb(cursorQuery3.getInt(columnIndexOrThrow42), cursorQuery3.getInt(columnIndexOrThrow44), cursorQuery3.getString(columnIndexOrThrow43), cursorQuery3.getString(columnIndexOrThrow45)), cursorQuery3.getString(columnIndexOrThrow40), Converters.toPelraVanType(cursorQuery3.getString(columnIndexOrThrow41)));
                            String string11 = cursorQuery3.getString(columnIndexOrThrow35);
                            ArrayList arrayList12 = (ArrayList) toUsersById3.get(string11);
                            if (arrayList12 == null) {
                                arrayList12 = new ArrayList();
                            }
                            ArrayList arrayList13 = arrayList12;
                            String string12 = cursorQuery3.getString(columnIndexOrThrow34);
                            ArrayList arrayList14 = (ArrayList) fromUsersById3.get(string12);
                            if (arrayList14 == null) {
                                arrayList14 = new ArrayList();
                            }
                            arrayList11.add(new PelraVanMeetingWithUsers(pelraVanMeetingDB3, arrayList13, arrayList14));
                        }
                        // Committed just before returning the list; the finally blocks then close
                        // the cursor and end the transaction.
                        database.setTransactionSuccessful();
                        return arrayList11;
                    } finally {
                        cursorQuery3.close();
                    }
                } finally {
                    database.endTransaction();
                }
        }
    }

    /**
     * Returns a list of PelraVanMeetingWithUsers for types 0 to 2 and a single ComponentDB for
     * every other type, so callers must know the type to cast the result. On the component path an
     * empty result throws EmptyResultSetException instead of returning null.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomSQLiteQuery query = this.statement;
        // Types 0, 1 and 2 all delegate to loadMeetings, which opens its own transaction.
        switch (this.type) {
            case 0:
                return loadMeetings();
            case 1:
                return loadMeetings();
            case 2:
                return loadMeetings();
            default:
                RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    // Unlike the meeting path, this query passes false as the third argument.
                    Cursor cursorQuery4 = DBUtil.query(database, query, false, null);
                    try {
                        // All eleven component columns must exist in the result or the lookup
                        // throws before any row is read.
                        int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "component_id");
                        int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "eventId");
                        int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "label");
                        int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "componentName");
                        int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "order");
                        int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "isDefault");
                        int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "isVisibleInApp");
                        int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "uuid");
                        int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "additionalInfoJson");
                        int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "icon_uuid");
                        int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "icon_url");
                        // Only the first row is used; any further rows are ignored. The two flag
                        // columns become true for any non-zero integer, for example 1 or 2, and
                        // the icon is null only when both icon_uuid and icon_url are NULL.
                        ComponentDB component = cursorQuery4.moveToFirst() ? new ComponentDB(cursorQuery4.getInt(columnIndexOrThrow46), cursorQuery4.getInt(columnIndexOrThrow47), cursorQuery4.getString(columnIndexOrThrow48), cursorQuery4.getString(columnIndexOrThrow49), cursorQuery4.getInt(columnIndexOrThrow50), cursorQuery4.getInt(columnIndexOrThrow51) != 0, cursorQuery4.getInt(columnIndexOrThrow52) != 0, cursorQuery4.getString(columnIndexOrThrow53), (cursorQuery4.isNull(columnIndexOrThrow55) && cursorQuery4.isNull(columnIndexOrThrow56)) ? null : new ComponentIconDb(cursorQuery4.getInt(columnIndexOrThrow55), cursorQuery4.getString(columnIndexOrThrow56)), cursorQuery4.getString(columnIndexOrThrow54)) : null;
                        // A null component here means moveToFirst found no rows, because a present
                        // row always produces an object.
                        if (component != null) {
                            database.setTransactionSuccessful();
                            return component;
                        }
                        // Thrown without marking the transaction successful, so endTransaction
                        // rolls it back; the message includes the SQL from the statement.
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    } finally {
                        // The cursor is closed before the transaction ends, both on return and
                        // when the empty-result exception is thrown.
                        cursorQuery4.close();
                    }
                } finally {
                    database.endTransaction();
                }
        }
    }

    /**
     * Every type code releases the statement the same way; the four branches differ only in their
     * labels. Release happens on garbage collection, so the statement stays held while the object
     * is reachable, and call must not run after this point.
     */
    @Override
    public final void finalize() {
        int i = this.type;
        RoomSQLiteQuery query = this.statement;
        // The switch performs the same release call for every value of type, including codes other
        // than 0, 1 and 2.
        switch (i) {
            case 0:
                query.release();
                break;
            case 1:
                query.release();
                break;
            case 2:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }
}
