/*
 * Runs a prepared Room query over session rows and turns each row into a SessionWithFullDataDB
 * carrying the session, its event day, its parent session and several related lists. Each query
 * method reads the cursor twice: the first pass only collects keys (session ids, event-day ids,
 * parent ids) into LongSparseArray maps, then SessionDaoImpl fetch helpers are handed those maps,
 * and after a rewind the second pass builds one result per row by looking values up in the same
 * maps. call() delegates to querySessions(), which picks a method by the variant number.
 * finalize() releases the shared query.
 */
package com.quaderel.data.database.dao.session;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.agenda.AgendaTagDB;
import app.agenda.SessionWithFullDataDB;

import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.session.SessionDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable wrapper around one RoomSQLiteQuery and the SessionDaoImpl that owns the database and
 * the fetch helpers. Each call() runs the query to completion on the calling thread and returns a
 * fresh ArrayList of SessionWithFullDataDB, one per cursor row. The type parameter is left raw, so
 * callers receive a plain Object that they must cast to an ArrayList themselves.
 */
public final class SessionsQueryCallable implements Callable {
    /**
     * Routing number read by querySessions(): 0 runs the inline branch, 1 to 4 run the matching
     * querySessionsCase method, and any other value (5, negative or larger) falls to
     * querySessionsCaseFive. call() and finalize() also switch on it, but every branch in those
     * two does the same thing.
     */
    public final int variant;
    /**
     * Supplies the db handle passed to DBUtil.query and every fetch method used between the two
     * cursor passes. All query methods read it through this field, so a single instance serves
     * every variant.
     */
    public final SessionDaoImpl dao;
    /**
     * The prepared statement, with its arguments already bound by the caller, that every query
     * method executes. It is not released after a run, so calling call() more than once
     * re-executes the same statement; only finalize() releases it, and nothing after that release
     * should run it again.
     */
    public final RoomSQLiteQuery roomQuery;

    /**
     * Stores the three collaborators without checking them; a null dao or query surfaces only
     * later, as a NullPointerException when call() reaches DBUtil.query or the fetch helpers.
     */
    public SessionsQueryCallable(SessionDaoImpl sessionDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.variant = i;
        this.dao = sessionDaoImpl;
        this.roomQuery = roomSQLiteQuery;
    }

    /**
     * Serves variant 1. It opens a cursor, resolves the 28 column indexes by name, collects
     * relation keys in a first pass, lets the dao fill the maps, rewinds, and builds one
     * SessionWithFullDataDB per row in a second pass. The returned list keeps the cursor's row
     * order, since rows are appended in the order moveToNext visits them.
     */
    private ArrayList querySessionsCaseOne() {
        SessionDaoImpl sessionDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        // The third argument is Room's copy flag and the null fourth argument means no
        // CancellationSignal, so the query cannot be cancelled from outside once started. The
        // cursor belongs to this method and is closed in the finally block.
        Cursor query = DBUtil.query(sessionDaoImpl.db, roomSQLiteQuery, true, null);
        try {
            // Column positions are looked up once by name before any row is read, so each later
            // read is an index access. getColumnIndexOrThrow throws when a name is missing from
            // the result, which aborts the method before either pass runs; the finally block still
            // closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "session_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "agendaComponentId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "agendaSessionParentId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timeStart");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "timeEnd");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "order");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "registration");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "registrationLimit");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "nfc");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "alreNorEnabled");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "eventDayId");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "agendaRatingOn");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "videoCallUrl");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "attendButtonHidden");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "path_id");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "path_value");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "path_hex");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "path_eventId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "path_order");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "place_id");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "place_value");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "place_hex");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "place_eventId");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "place_order");
            // Nine maps keyed by long ids. Four hold one object per key (event day, my-session,
            // attendance, parent session) and five hold one ArrayList per session id.
            // LongSparseArray keeps a single entry per key, so several rows sharing an id produce
            // one key, and the fetch helper sees each id once.
            LongSparseArray eventDays = new LongSparseArray();
            LongSparseArray firstLists = new LongSparseArray();
            LongSparseArray mySessions = new LongSparseArray();
            LongSparseArray attendances = new LongSparseArray();
            LongSparseArray secondLists = new LongSparseArray();
            LongSparseArray thirdLists = new LongSparseArray();
            LongSparseArray fourthLists = new LongSparseArray();
            LongSparseArray fifthLists = new LongSparseArray();
            LongSparseArray parentSessions = new LongSparseArray();
            // First pass: reads no session fields, only registers the keys each relation needs.
            // Example: rows with session_id 7, 7, 9 and eventDayId 3, 3, 4 leave the event-day map
            // with keys {3, 4} and each session-keyed map with keys {7, 9}.
            while (query.moveToNext()) {
                // A null value is stored on purpose: the key marks an event day to be loaded, and
                // the second pass reads whatever value sits under that key after fetchEventDays
                // returns.
                eventDays.put(query.getLong(columnIndexOrThrow15), null);
                long j = query.getLong(columnIndexOrThrow);
                // The list is created only when the key has none yet, so a second row with the
                // same session_id keeps the list made for the first. Replacing it would give
                // earlier and later rows separate list objects.
                if (((ArrayList) firstLists.get(j)) == null) {
                    firstLists.put(j, new ArrayList());
                }
                // Single-object relations keyed by session_id get a null placeholder exactly like
                // the event days; putting the same key again from a later row just stores null
                // again.
                mySessions.put(query.getLong(columnIndexOrThrow), null);
                attendances.put(query.getLong(columnIndexOrThrow), null);
                long j2 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) secondLists.get(j2)) == null) {
                    secondLists.put(j2, new ArrayList());
                }
                // Same create-if-absent step for the third session-keyed list map; the id is
                // re-read from the cursor for each map rather than reused from the earlier local.
                long j3 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) thirdLists.get(j3)) == null) {
                    thirdLists.put(j3, new ArrayList());
                }
                long j4 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fourthLists.get(j4)) == null) {
                    fourthLists.put(j4, new ArrayList());
                }
                long j5 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fifthLists.get(j5)) == null) {
                    fifthLists.put(j5, new ArrayList());
                }
                // agendaSessionParentId is nullable, so only rows that have a parent add a key; a
                // top-level session contributes nothing to the parent map, and the second pass
                // skips the lookup for it.
                if (!query.isNull(columnIndexOrThrow4)) {
                    parentSessions.put(query.getLong(columnIndexOrThrow4), null);
                }
            }
            // Rewinds to before the first row so the second while(moveToNext) loop starts at row
            // 0. Without this the cursor would already be past the last row and the method would
            // return an empty list whatever the query matched.
            query.moveToPosition(-1);
            // The fetch helpers run after the first pass because they need the full key sets, and
            // before the second pass because that pass reads their results. Each receives the map
            // built for it; the second pass then takes the value or list stored under each key, so
            // a key the helper leaves unset reads back as null or an empty list.
            sessionDaoImpl.fetchEventDays(eventDays);
            sessionDaoImpl.fetchSessionTickets(firstLists);
            sessionDaoImpl.fetchMySessions(mySessions);
            sessionDaoImpl.fetchSessionAttendances(attendances);
            sessionDaoImpl.fetchSpeakers(secondLists);
            sessionDaoImpl.fetchSpeakerCategories(thirdLists);
            sessionDaoImpl.fetchSessionSpeakerJoins(fourthLists);
            sessionDaoImpl.fetchChildSessions(fifthLists);
            sessionDaoImpl.fetchSessions(parentSessions);
            // Capacity is set to the row count because the second pass appends exactly one result
            // per row, including rows whose session columns are all null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SessionDB sessionDB;
                // SessionDB is null only when all 28 columns, including both tag groups, are null
                // in this row; a single non-null column, for example only place_id, is enough to
                // build a SessionDB with the remaining fields read as they are.
                if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                    sessionDB = null;
                } else {
                    // session_id is read as an int here for the entity, while every map lookup
                    // reads the same column as a long key.
                    int i = query.getInt(columnIndexOrThrow);
                    int i2 = query.getInt(columnIndexOrThrow2);
                    int i3 = query.getInt(columnIndexOrThrow3);
                    // A null parent id is kept as null rather than read as a number, so the entity
                    // can tell a top-level session from one whose parent id is zero.
                    Integer num = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                    String string = query.getString(columnIndexOrThrow5);
                    String string2 = query.getString(columnIndexOrThrow6);
                    long j = query.getLong(columnIndexOrThrow7);
                    long j2 = query.getLong(columnIndexOrThrow8);
                    int i4 = query.getInt(columnIndexOrThrow9);
                    // Registration is stored as an integer and turned into a three-state Boolean:
                    // null stays null, 0 becomes false, and any other value becomes true; a stored
                    // 2, for instance, gives Boolean.TRUE.
                    Integer valueOf = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                    Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    // registrationLimit stays a nullable Integer with no conversion, so a missing
                    // limit and a limit of 0 remain distinct.
                    Integer valueOf3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                    // These flags are read without a null check and turned into booleans by
                    // comparing with 0; any non-zero value, such as 1 or -1, gives true.
                    boolean z = query.getInt(columnIndexOrThrow12) != 0;
                    boolean z2 = query.getInt(columnIndexOrThrow13) != 0;
                    String string3 = query.getString(columnIndexOrThrow14);
                    // eventDayId is read as an int for the entity; the same column, read as a
                    // long, is the key used for the event-day lookup after the entity is built.
                    int i5 = query.getInt(columnIndexOrThrow15);
                    boolean z3 = query.getInt(columnIndexOrThrow16) != 0;
                    String string4 = query.getString(columnIndexOrThrow17);
                    boolean z4 = query.getInt(columnIndexOrThrow18) != 0;
                    AgendaTagDB agendaTagDB;
                    // The path_* group becomes an AgendaTagDB only when at least one of its five
                    // columns is non-null; when all five are null, as a row with no matching tag
                    // would produce, the tag is null rather than an object with empty fields.
                    if (query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                        agendaTagDB = null;
                    } else {
                        agendaTagDB = new AgendaTagDB(query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23));
                    }
                    AgendaTagDB agendaTagDB2;
                    // The place_* group follows the same five-column rule independently, so a
                    // session can carry a path tag without a place tag, or the reverse.
                    if (query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                        agendaTagDB2 = null;
                    } else {
                        agendaTagDB2 = new AgendaTagDB(query.getInt(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27), query.getInt(columnIndexOrThrow28));
                    }
                    // Constructor arguments are positional and not in column order: the two tags
                    // come before eventDayId, and agendaRatingOn, videoCallUrl and
                    // attendButtonHidden follow it. Any reordering of these locals must match the
                    // SessionDB constructor exactly.
                    sessionDB = new SessionDB(i, i2, i3, num, string, string2, j, j2, i4, valueOf2, valueOf3, z, z2, string3, agendaTagDB, agendaTagDB2, i5, z3, string4, z4);
                }
                // Looked up by the row's eventDayId even when sessionDB is null; a key the fetch
                // left unset yields a null event day in the result.
                EventDayDB eventDayDB = (EventDayDB) eventDays.get(query.getLong(columnIndexOrThrow15));
                // A fallback empty list is created when the map has no entry, so each list handed
                // to SessionWithFullDataDB is non-null. For ids seen in the first pass the map
                // already holds a list, so the fallback rarely triggers.
                ArrayList arrayList2 = (ArrayList) firstLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList();
                }
                // Both single-object relations may be null here: the first pass stored null for
                // every key and only the fetch helpers replace it.
                MySessionDB mySessionDB = (MySessionDB) mySessions.get(query.getLong(columnIndexOrThrow));
                SessionAttendanceDB sessionAttendanceDB = (SessionAttendanceDB) attendances.get(query.getLong(columnIndexOrThrow));
                // Rows sharing a session_id get the very same list object from this map, not a
                // copy, so changing one result's list also changes it for the others with that id.
                ArrayList arrayList3 = (ArrayList) secondLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                ArrayList arrayList4 = (ArrayList) thirdLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                }
                ArrayList arrayList5 = (ArrayList) fourthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList5 == null) {
                    arrayList5 = new ArrayList();
                }
                ArrayList arrayList6 = (ArrayList) fifthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList6 == null) {
                    arrayList6 = new ArrayList();
                }
                // The parent is looked up only when the row has a parent id; otherwise it is null
                // without touching the map. A parent id whose fetch found nothing also yields
                // null, so null alone does not show whether the row had a parent.
                SessionDB parentSessionDB = query.isNull(columnIndexOrThrow4) ? null : (SessionDB) parentSessions.get(query.getLong(columnIndexOrThrow4));
                // Assembles the result from the row's entity and the eight looked-up relations.
                // Continuing the 7, 7, 9 example, three results are added, the first two sharing
                // the same list objects for session 7 and the same event day for id 3.
                arrayList.add(new SessionWithFullDataDB(sessionDB, eventDayDB, arrayList2, mySessionDB, sessionAttendanceDB, arrayList3, arrayList4, arrayList5, arrayList6, parentSessionDB));
            }
            // The list holds exactly one entry per cursor row; an empty cursor skips both loops
            // and returns an empty list after the fetch helpers have been given empty maps.
            return arrayList;
        } finally {
            // Runs on success and on any exception from the column lookups, the fetch helpers or
            // the row reads, so the cursor is closed before the exception leaves the method.
            query.close();
        }
    }

    /**
     * Serves variant 2 with the same body as querySessionsCaseOne: the same query field, the same
     * 28 columns, the same fetch order and the same result shape. Changing a column or a fetch
     * step here without changing every other query method makes the variants disagree.
     */
    private ArrayList querySessionsCaseTwo() {
        SessionDaoImpl sessionDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        // Opens the cursor on the dao's database with the bound query; no signal is passed, so the
        // run goes until the cursor is exhausted or an exception is thrown.
        Cursor query = DBUtil.query(sessionDaoImpl.db, roomSQLiteQuery, true, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "session_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "agendaComponentId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "agendaSessionParentId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timeStart");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "timeEnd");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "order");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "registration");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "registrationLimit");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "nfc");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "alreNorEnabled");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "eventDayId");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "agendaRatingOn");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "videoCallUrl");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "attendButtonHidden");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "path_id");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "path_value");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "path_hex");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "path_eventId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "path_order");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "place_id");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "place_value");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "place_hex");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "place_eventId");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "place_order");
            // The maps are local to this run and start empty each time, so keys from an earlier
            // call() never leak into this one.
            LongSparseArray eventDays = new LongSparseArray();
            LongSparseArray firstLists = new LongSparseArray();
            LongSparseArray mySessions = new LongSparseArray();
            LongSparseArray attendances = new LongSparseArray();
            LongSparseArray secondLists = new LongSparseArray();
            LongSparseArray thirdLists = new LongSparseArray();
            LongSparseArray fourthLists = new LongSparseArray();
            LongSparseArray fifthLists = new LongSparseArray();
            LongSparseArray parentSessions = new LongSparseArray();
            // Key-collection pass; it reads only session_id, eventDayId and agendaSessionParentId
            // and builds no objects beyond the empty lists.
            while (query.moveToNext()) {
                eventDays.put(query.getLong(columnIndexOrThrow15), null);
                long j = query.getLong(columnIndexOrThrow);
                if (((ArrayList) firstLists.get(j)) == null) {
                    firstLists.put(j, new ArrayList());
                }
                mySessions.put(query.getLong(columnIndexOrThrow), null);
                attendances.put(query.getLong(columnIndexOrThrow), null);
                long j2 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) secondLists.get(j2)) == null) {
                    secondLists.put(j2, new ArrayList());
                }
                long j3 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) thirdLists.get(j3)) == null) {
                    thirdLists.put(j3, new ArrayList());
                }
                long j4 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fourthLists.get(j4)) == null) {
                    fourthLists.put(j4, new ArrayList());
                }
                long j5 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fifthLists.get(j5)) == null) {
                    fifthLists.put(j5, new ArrayList());
                }
                if (!query.isNull(columnIndexOrThrow4)) {
                    parentSessions.put(query.getLong(columnIndexOrThrow4), null);
                }
            }
            // Puts the cursor back before the first row; the second loop relies on this to see
            // every row again.
            query.moveToPosition(-1);
            // If any fetch helper throws, the remaining helpers are skipped, no results are built
            // and the exception passes through the finally block, which closes the cursor.
            sessionDaoImpl.fetchEventDays(eventDays);
            sessionDaoImpl.fetchSessionTickets(firstLists);
            sessionDaoImpl.fetchMySessions(mySessions);
            sessionDaoImpl.fetchSessionAttendances(attendances);
            sessionDaoImpl.fetchSpeakers(secondLists);
            sessionDaoImpl.fetchSpeakerCategories(thirdLists);
            sessionDaoImpl.fetchSessionSpeakerJoins(fourthLists);
            sessionDaoImpl.fetchChildSessions(fifthLists);
            sessionDaoImpl.fetchSessions(parentSessions);
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SessionDB sessionDB;
                // A fully null row still produces a SessionWithFullDataDB whose session is null,
                // not a skipped entry, so callers may receive results with no session.
                if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                    sessionDB = null;
                } else {
                    int i = query.getInt(columnIndexOrThrow);
                    int i2 = query.getInt(columnIndexOrThrow2);
                    int i3 = query.getInt(columnIndexOrThrow3);
                    Integer num = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                    String string = query.getString(columnIndexOrThrow5);
                    String string2 = query.getString(columnIndexOrThrow6);
                    long j = query.getLong(columnIndexOrThrow7);
                    long j2 = query.getLong(columnIndexOrThrow8);
                    int i4 = query.getInt(columnIndexOrThrow9);
                    Integer valueOf = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                    // Example trace: a null registration column leaves valueOf null, so valueOf2
                    // is null; a stored 0 yields Boolean.FALSE.
                    Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    Integer valueOf3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                    boolean z = query.getInt(columnIndexOrThrow12) != 0;
                    boolean z2 = query.getInt(columnIndexOrThrow13) != 0;
                    String string3 = query.getString(columnIndexOrThrow14);
                    int i5 = query.getInt(columnIndexOrThrow15);
                    boolean z3 = query.getInt(columnIndexOrThrow16) != 0;
                    String string4 = query.getString(columnIndexOrThrow17);
                    boolean z4 = query.getInt(columnIndexOrThrow18) != 0;
                    AgendaTagDB agendaTagDB;
                    if (query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                        agendaTagDB = null;
                    } else {
                        agendaTagDB = new AgendaTagDB(query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23));
                    }
                    AgendaTagDB agendaTagDB2;
                    if (query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                        agendaTagDB2 = null;
                    } else {
                        agendaTagDB2 = new AgendaTagDB(query.getInt(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27), query.getInt(columnIndexOrThrow28));
                    }
                    // Builds the entity only in the not-all-null branch; its relations are
                    // attached separately in the wrapper built below.
                    sessionDB = new SessionDB(i, i2, i3, num, string, string2, j, j2, i4, valueOf2, valueOf3, z, z2, string3, agendaTagDB, agendaTagDB2, i5, z3, string4, z4);
                }
                EventDayDB eventDayDB = (EventDayDB) eventDays.get(query.getLong(columnIndexOrThrow15));
                ArrayList arrayList2 = (ArrayList) firstLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList();
                }
                MySessionDB mySessionDB = (MySessionDB) mySessions.get(query.getLong(columnIndexOrThrow));
                SessionAttendanceDB sessionAttendanceDB = (SessionAttendanceDB) attendances.get(query.getLong(columnIndexOrThrow));
                ArrayList arrayList3 = (ArrayList) secondLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                ArrayList arrayList4 = (ArrayList) thirdLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                }
                ArrayList arrayList5 = (ArrayList) fourthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList5 == null) {
                    arrayList5 = new ArrayList();
                }
                ArrayList arrayList6 = (ArrayList) fifthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList6 == null) {
                    arrayList6 = new ArrayList();
                }
                // Parent read back by the nullable parent id, null when the row has none.
                SessionDB parentSessionDB = query.isNull(columnIndexOrThrow4) ? null : (SessionDB) parentSessions.get(query.getLong(columnIndexOrThrow4));
                arrayList.add(new SessionWithFullDataDB(sessionDB, eventDayDB, arrayList2, mySessionDB, sessionAttendanceDB, arrayList3, arrayList4, arrayList5, arrayList6, parentSessionDB));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Serves variant 3 with the body shared by the other query methods. Rows are handled strictly
     * in cursor order, and the returned list follows that order with no sorting or de-duplication,
     * so two rows for the same session yield two results.
     */
    private ArrayList querySessionsCaseThree() {
        SessionDaoImpl sessionDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        // The cursor is opened before the try, so a failure inside DBUtil.query leaves nothing to
        // close and propagates straight out.
        Cursor query = DBUtil.query(sessionDaoImpl.db, roomSQLiteQuery, true, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "session_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "agendaComponentId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "agendaSessionParentId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timeStart");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "timeEnd");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "order");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "registration");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "registrationLimit");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "nfc");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "alreNorEnabled");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "eventDayId");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "agendaRatingOn");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "videoCallUrl");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "attendButtonHidden");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "path_id");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "path_value");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "path_hex");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "path_eventId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "path_order");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "place_id");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "place_value");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "place_hex");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "place_eventId");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "place_order");
            // Nine fresh maps per run; the four object maps and five list maps are filled with
            // placeholders in the first pass and read back in the second.
            LongSparseArray eventDays = new LongSparseArray();
            LongSparseArray firstLists = new LongSparseArray();
            LongSparseArray mySessions = new LongSparseArray();
            LongSparseArray attendances = new LongSparseArray();
            LongSparseArray secondLists = new LongSparseArray();
            LongSparseArray thirdLists = new LongSparseArray();
            LongSparseArray fourthLists = new LongSparseArray();
            LongSparseArray fifthLists = new LongSparseArray();
            LongSparseArray parentSessions = new LongSparseArray();
            // With an empty cursor this loop does not run and every map stays empty, yet the fetch
            // helpers below are still called with those empty maps.
            while (query.moveToNext()) {
                eventDays.put(query.getLong(columnIndexOrThrow15), null);
                long j = query.getLong(columnIndexOrThrow);
                if (((ArrayList) firstLists.get(j)) == null) {
                    firstLists.put(j, new ArrayList());
                }
                mySessions.put(query.getLong(columnIndexOrThrow), null);
                attendances.put(query.getLong(columnIndexOrThrow), null);
                long j2 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) secondLists.get(j2)) == null) {
                    secondLists.put(j2, new ArrayList());
                }
                long j3 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) thirdLists.get(j3)) == null) {
                    thirdLists.put(j3, new ArrayList());
                }
                long j4 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fourthLists.get(j4)) == null) {
                    fourthLists.put(j4, new ArrayList());
                }
                long j5 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fifthLists.get(j5)) == null) {
                    fifthLists.put(j5, new ArrayList());
                }
                if (!query.isNull(columnIndexOrThrow4)) {
                    parentSessions.put(query.getLong(columnIndexOrThrow4), null);
                }
            }
            // Rewind needed because the second loop uses moveToNext, which starts from the current
            // position.
            query.moveToPosition(-1);
            sessionDaoImpl.fetchEventDays(eventDays);
            sessionDaoImpl.fetchSessionTickets(firstLists);
            sessionDaoImpl.fetchMySessions(mySessions);
            sessionDaoImpl.fetchSessionAttendances(attendances);
            sessionDaoImpl.fetchSpeakers(secondLists);
            sessionDaoImpl.fetchSpeakerCategories(thirdLists);
            sessionDaoImpl.fetchSessionSpeakerJoins(fourthLists);
            sessionDaoImpl.fetchChildSessions(fifthLists);
            sessionDaoImpl.fetchSessions(parentSessions);
            // Sized by getCount(), which here equals the number of results the second loop
            // appends.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SessionDB sessionDB;
                // Only when every one of the 28 columns is null does the session stay null;
                // otherwise the entity is built from whatever values the row holds.
                if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                    sessionDB = null;
                } else {
                    int i = query.getInt(columnIndexOrThrow);
                    int i2 = query.getInt(columnIndexOrThrow2);
                    int i3 = query.getInt(columnIndexOrThrow3);
                    Integer num = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                    String string = query.getString(columnIndexOrThrow5);
                    String string2 = query.getString(columnIndexOrThrow6);
                    long j = query.getLong(columnIndexOrThrow7);
                    long j2 = query.getLong(columnIndexOrThrow8);
                    int i4 = query.getInt(columnIndexOrThrow9);
                    Integer valueOf = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                    Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    Integer valueOf3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                    boolean z = query.getInt(columnIndexOrThrow12) != 0;
                    boolean z2 = query.getInt(columnIndexOrThrow13) != 0;
                    String string3 = query.getString(columnIndexOrThrow14);
                    int i5 = query.getInt(columnIndexOrThrow15);
                    boolean z3 = query.getInt(columnIndexOrThrow16) != 0;
                    String string4 = query.getString(columnIndexOrThrow17);
                    boolean z4 = query.getInt(columnIndexOrThrow18) != 0;
                    AgendaTagDB agendaTagDB;
                    // Example: path_id 4 with path_value, path_hex, path_eventId and path_order
                    // all null still gives a non-null AgendaTagDB, because one column in the group
                    // is set.
                    if (query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                        agendaTagDB = null;
                    } else {
                        agendaTagDB = new AgendaTagDB(query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23));
                    }
                    AgendaTagDB agendaTagDB2;
                    if (query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                        agendaTagDB2 = null;
                    } else {
                        agendaTagDB2 = new AgendaTagDB(query.getInt(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27), query.getInt(columnIndexOrThrow28));
                    }
                    sessionDB = new SessionDB(i, i2, i3, num, string, string2, j, j2, i4, valueOf2, valueOf3, z, z2, string3, agendaTagDB, agendaTagDB2, i5, z3, string4, z4);
                }
                // Event-day lookup uses the row's eventDayId as a long key, matching how it was
                // stored in the first pass.
                EventDayDB eventDayDB = (EventDayDB) eventDays.get(query.getLong(columnIndexOrThrow15));
                ArrayList arrayList2 = (ArrayList) firstLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList();
                }
                MySessionDB mySessionDB = (MySessionDB) mySessions.get(query.getLong(columnIndexOrThrow));
                SessionAttendanceDB sessionAttendanceDB = (SessionAttendanceDB) attendances.get(query.getLong(columnIndexOrThrow));
                ArrayList arrayList3 = (ArrayList) secondLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                ArrayList arrayList4 = (ArrayList) thirdLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                }
                ArrayList arrayList5 = (ArrayList) fourthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList5 == null) {
                    arrayList5 = new ArrayList();
                }
                ArrayList arrayList6 = (ArrayList) fifthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList6 == null) {
                    arrayList6 = new ArrayList();
                }
                // A non-null parent id is looked up; a null one short-circuits to a null parent.
                SessionDB parentSessionDB = query.isNull(columnIndexOrThrow4) ? null : (SessionDB) parentSessions.get(query.getLong(columnIndexOrThrow4));
                arrayList.add(new SessionWithFullDataDB(sessionDB, eventDayDB, arrayList2, mySessionDB, sessionAttendanceDB, arrayList3, arrayList4, arrayList5, arrayList6, parentSessionDB));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Serves variant 4 with the same steps as the other query methods. Duplicate session ids are
     * handled by key sharing: the first pass registers each id once per map and the second pass
     * gives every row with that id the same looked-up objects.
     */
    private ArrayList querySessionsCaseFour() {
        SessionDaoImpl sessionDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        // Executes the query held in the roomQuery field; its bound arguments decide which
        // sessions the cursor holds.
        Cursor query = DBUtil.query(sessionDaoImpl.db, roomSQLiteQuery, true, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "session_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "agendaComponentId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "agendaSessionParentId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timeStart");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "timeEnd");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "order");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "registration");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "registrationLimit");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "nfc");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "alreNorEnabled");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "eventDayId");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "agendaRatingOn");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "videoCallUrl");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "attendButtonHidden");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "path_id");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "path_value");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "path_hex");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "path_eventId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "path_order");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "place_id");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "place_value");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "place_hex");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "place_eventId");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "place_order");
            LongSparseArray eventDays = new LongSparseArray();
            LongSparseArray firstLists = new LongSparseArray();
            LongSparseArray mySessions = new LongSparseArray();
            LongSparseArray attendances = new LongSparseArray();
            LongSparseArray secondLists = new LongSparseArray();
            LongSparseArray thirdLists = new LongSparseArray();
            LongSparseArray fourthLists = new LongSparseArray();
            LongSparseArray fifthLists = new LongSparseArray();
            LongSparseArray parentSessions = new LongSparseArray();
            // First pass over all rows; the order of puts inside it does not matter because each
            // map is written independently.
            while (query.moveToNext()) {
                eventDays.put(query.getLong(columnIndexOrThrow15), null);
                long j = query.getLong(columnIndexOrThrow);
                // Create-if-absent keeps one list per id across repeated rows, so the list
                // fetchSessionTickets receives for an id is the one every row with that id later
                // reads.
                if (((ArrayList) firstLists.get(j)) == null) {
                    firstLists.put(j, new ArrayList());
                }
                mySessions.put(query.getLong(columnIndexOrThrow), null);
                attendances.put(query.getLong(columnIndexOrThrow), null);
                long j2 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) secondLists.get(j2)) == null) {
                    secondLists.put(j2, new ArrayList());
                }
                long j3 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) thirdLists.get(j3)) == null) {
                    thirdLists.put(j3, new ArrayList());
                }
                long j4 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fourthLists.get(j4)) == null) {
                    fourthLists.put(j4, new ArrayList());
                }
                long j5 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fifthLists.get(j5)) == null) {
                    fifthLists.put(j5, new ArrayList());
                }
                if (!query.isNull(columnIndexOrThrow4)) {
                    parentSessions.put(query.getLong(columnIndexOrThrow4), null);
                }
            }
            // Without this rewind the build pass would find the cursor exhausted and return
            // nothing.
            query.moveToPosition(-1);
            // Fetches run in a fixed order between the passes; fetchSessions receives only parent
            // ids, not the ids of the sessions in this cursor.
            sessionDaoImpl.fetchEventDays(eventDays);
            sessionDaoImpl.fetchSessionTickets(firstLists);
            sessionDaoImpl.fetchMySessions(mySessions);
            sessionDaoImpl.fetchSessionAttendances(attendances);
            sessionDaoImpl.fetchSpeakers(secondLists);
            sessionDaoImpl.fetchSpeakerCategories(thirdLists);
            sessionDaoImpl.fetchSessionSpeakerJoins(fourthLists);
            sessionDaoImpl.fetchChildSessions(fifthLists);
            sessionDaoImpl.fetchSessions(parentSessions);
            // One slot per row, including rows that end up with a null session.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SessionDB sessionDB;
                if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                    sessionDB = null;
                } else {
                    int i = query.getInt(columnIndexOrThrow);
                    int i2 = query.getInt(columnIndexOrThrow2);
                    int i3 = query.getInt(columnIndexOrThrow3);
                    Integer num = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                    String string = query.getString(columnIndexOrThrow5);
                    String string2 = query.getString(columnIndexOrThrow6);
                    long j = query.getLong(columnIndexOrThrow7);
                    long j2 = query.getLong(columnIndexOrThrow8);
                    int i4 = query.getInt(columnIndexOrThrow9);
                    Integer valueOf = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                    Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    Integer valueOf3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                    boolean z = query.getInt(columnIndexOrThrow12) != 0;
                    boolean z2 = query.getInt(columnIndexOrThrow13) != 0;
                    String string3 = query.getString(columnIndexOrThrow14);
                    int i5 = query.getInt(columnIndexOrThrow15);
                    boolean z3 = query.getInt(columnIndexOrThrow16) != 0;
                    String string4 = query.getString(columnIndexOrThrow17);
                    boolean z4 = query.getInt(columnIndexOrThrow18) != 0;
                    AgendaTagDB agendaTagDB;
                    if (query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                        agendaTagDB = null;
                    } else {
                        agendaTagDB = new AgendaTagDB(query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23));
                    }
                    AgendaTagDB agendaTagDB2;
                    if (query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                        agendaTagDB2 = null;
                    } else {
                        agendaTagDB2 = new AgendaTagDB(query.getInt(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27), query.getInt(columnIndexOrThrow28));
                    }
                    sessionDB = new SessionDB(i, i2, i3, num, string, string2, j, j2, i4, valueOf2, valueOf3, z, z2, string3, agendaTagDB, agendaTagDB2, i5, z3, string4, z4);
                }
                // Results for rows with the same eventDayId share the same EventDayDB object from
                // the map.
                EventDayDB eventDayDB = (EventDayDB) eventDays.get(query.getLong(columnIndexOrThrow15));
                ArrayList arrayList2 = (ArrayList) firstLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList();
                }
                // My-session and attendance are null whenever the fetch stored nothing under this
                // session id.
                MySessionDB mySessionDB = (MySessionDB) mySessions.get(query.getLong(columnIndexOrThrow));
                SessionAttendanceDB sessionAttendanceDB = (SessionAttendanceDB) attendances.get(query.getLong(columnIndexOrThrow));
                ArrayList arrayList3 = (ArrayList) secondLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                ArrayList arrayList4 = (ArrayList) thirdLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                }
                ArrayList arrayList5 = (ArrayList) fourthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList5 == null) {
                    arrayList5 = new ArrayList();
                }
                ArrayList arrayList6 = (ArrayList) fifthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList6 == null) {
                    arrayList6 = new ArrayList();
                }
                SessionDB parentSessionDB = query.isNull(columnIndexOrThrow4) ? null : (SessionDB) parentSessions.get(query.getLong(columnIndexOrThrow4));
                // Each added wrapper refers to map-held objects, not copies, so results from one
                // call share instances wherever their keys match.
                arrayList.add(new SessionWithFullDataDB(sessionDB, eventDayDB, arrayList2, mySessionDB, sessionAttendanceDB, arrayList3, arrayList4, arrayList5, arrayList6, parentSessionDB));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Serves every variant not matched in querySessions, which covers 5 and also any negative or
     * larger number. Its body is the same as the other query methods, so the chosen variant
     * changes only which copy of the code runs, not the result.
     */
    private ArrayList querySessionsCaseFive() {
        SessionDaoImpl sessionDaoImpl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        // Same cursor opening as the other query methods; the dao's db field must be ready before
        // call() runs.
        Cursor query = DBUtil.query(sessionDaoImpl.db, roomSQLiteQuery, true, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "session_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "agendaComponentId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "agendaSessionParentId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timeStart");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "timeEnd");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "order");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "registration");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "registrationLimit");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "nfc");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "alreNorEnabled");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "eventDayId");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "agendaRatingOn");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "videoCallUrl");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "attendButtonHidden");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "path_id");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "path_value");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "path_hex");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "path_eventId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "path_order");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "place_id");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "place_value");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "place_hex");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "place_eventId");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "place_order");
            // Placeholder maps for the key collection, empty at the start of each run.
            LongSparseArray eventDays = new LongSparseArray();
            LongSparseArray firstLists = new LongSparseArray();
            LongSparseArray mySessions = new LongSparseArray();
            LongSparseArray attendances = new LongSparseArray();
            LongSparseArray secondLists = new LongSparseArray();
            LongSparseArray thirdLists = new LongSparseArray();
            LongSparseArray fourthLists = new LongSparseArray();
            LongSparseArray fifthLists = new LongSparseArray();
            LongSparseArray parentSessions = new LongSparseArray();
            while (query.moveToNext()) {
                eventDays.put(query.getLong(columnIndexOrThrow15), null);
                long j = query.getLong(columnIndexOrThrow);
                if (((ArrayList) firstLists.get(j)) == null) {
                    firstLists.put(j, new ArrayList());
                }
                mySessions.put(query.getLong(columnIndexOrThrow), null);
                attendances.put(query.getLong(columnIndexOrThrow), null);
                long j2 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) secondLists.get(j2)) == null) {
                    secondLists.put(j2, new ArrayList());
                }
                long j3 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) thirdLists.get(j3)) == null) {
                    thirdLists.put(j3, new ArrayList());
                }
                long j4 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fourthLists.get(j4)) == null) {
                    fourthLists.put(j4, new ArrayList());
                }
                long j5 = query.getLong(columnIndexOrThrow);
                if (((ArrayList) fifthLists.get(j5)) == null) {
                    fifthLists.put(j5, new ArrayList());
                }
                if (!query.isNull(columnIndexOrThrow4)) {
                    parentSessions.put(query.getLong(columnIndexOrThrow4), null);
                }
            }
            // Rewinds so the build pass revisits the first row.
            query.moveToPosition(-1);
            sessionDaoImpl.fetchEventDays(eventDays);
            sessionDaoImpl.fetchSessionTickets(firstLists);
            sessionDaoImpl.fetchMySessions(mySessions);
            sessionDaoImpl.fetchSessionAttendances(attendances);
            sessionDaoImpl.fetchSpeakers(secondLists);
            sessionDaoImpl.fetchSpeakerCategories(thirdLists);
            sessionDaoImpl.fetchSessionSpeakerJoins(fourthLists);
            sessionDaoImpl.fetchChildSessions(fifthLists);
            sessionDaoImpl.fetchSessions(parentSessions);
            // Result list sized to the row count, filled in cursor order.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SessionDB sessionDB;
                // Fully null rows map to a null session but still produce a wrapper with their
                // relation lookups.
                if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                    sessionDB = null;
                } else {
                    int i = query.getInt(columnIndexOrThrow);
                    int i2 = query.getInt(columnIndexOrThrow2);
                    int i3 = query.getInt(columnIndexOrThrow3);
                    Integer num = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                    String string = query.getString(columnIndexOrThrow5);
                    String string2 = query.getString(columnIndexOrThrow6);
                    long j = query.getLong(columnIndexOrThrow7);
                    long j2 = query.getLong(columnIndexOrThrow8);
                    int i4 = query.getInt(columnIndexOrThrow9);
                    Integer valueOf = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                    Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    Integer valueOf3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                    boolean z = query.getInt(columnIndexOrThrow12) != 0;
                    boolean z2 = query.getInt(columnIndexOrThrow13) != 0;
                    String string3 = query.getString(columnIndexOrThrow14);
                    int i5 = query.getInt(columnIndexOrThrow15);
                    boolean z3 = query.getInt(columnIndexOrThrow16) != 0;
                    String string4 = query.getString(columnIndexOrThrow17);
                    boolean z4 = query.getInt(columnIndexOrThrow18) != 0;
                    AgendaTagDB agendaTagDB;
                    if (query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                        agendaTagDB = null;
                    } else {
                        agendaTagDB = new AgendaTagDB(query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23));
                    }
                    AgendaTagDB agendaTagDB2;
                    if (query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                        agendaTagDB2 = null;
                    } else {
                        agendaTagDB2 = new AgendaTagDB(query.getInt(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27), query.getInt(columnIndexOrThrow28));
                    }
                    sessionDB = new SessionDB(i, i2, i3, num, string, string2, j, j2, i4, valueOf2, valueOf3, z, z2, string3, agendaTagDB, agendaTagDB2, i5, z3, string4, z4);
                }
                // Relations are looked up for every row, including rows whose session is null.
                EventDayDB eventDayDB = (EventDayDB) eventDays.get(query.getLong(columnIndexOrThrow15));
                ArrayList arrayList2 = (ArrayList) firstLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList();
                }
                MySessionDB mySessionDB = (MySessionDB) mySessions.get(query.getLong(columnIndexOrThrow));
                SessionAttendanceDB sessionAttendanceDB = (SessionAttendanceDB) attendances.get(query.getLong(columnIndexOrThrow));
                ArrayList arrayList3 = (ArrayList) secondLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList3 == null) {
                    arrayList3 = new ArrayList();
                }
                ArrayList arrayList4 = (ArrayList) thirdLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                }
                ArrayList arrayList5 = (ArrayList) fourthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList5 == null) {
                    arrayList5 = new ArrayList();
                }
                ArrayList arrayList6 = (ArrayList) fifthLists.get(query.getLong(columnIndexOrThrow));
                if (arrayList6 == null) {
                    arrayList6 = new ArrayList();
                }
                SessionDB parentSessionDB = query.isNull(columnIndexOrThrow4) ? null : (SessionDB) parentSessions.get(query.getLong(columnIndexOrThrow4));
                // Adds the assembled result; the method returns after every row has one.
                arrayList.add(new SessionWithFullDataDB(sessionDB, eventDayDB, arrayList2, mySessionDB, sessionAttendanceDB, arrayList3, arrayList4, arrayList5, arrayList6, parentSessionDB));
            }
            return arrayList;
        } finally {
            // Closes the cursor whether the method returns or throws.
            query.close();
        }
    }

    /**
     * Routes by variant: 0 runs the inline branch below, 1 to 4 call querySessionsCaseOne to
     * querySessionsCaseFour, and every other value calls querySessionsCaseFive. All six paths run
     * the same steps, so any variant yields the same list for the same query.
     */
    public final ArrayList querySessions() {
        switch (this.variant) {
            case 0: {
                SessionDaoImpl sessionDaoImpl = this.dao;
                RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
                // The variant-0 branch starts here with the same DBUtil.query call as the private
                // methods, on the same dao and query fields.
                Cursor query = DBUtil.query(sessionDaoImpl.db, roomSQLiteQuery, true, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "session_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "agendaComponentId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "agendaSessionParentId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timeStart");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "timeEnd");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "registration");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "registrationLimit");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "nfc");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "alreNorEnabled");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "eventDayId");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "agendaRatingOn");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "videoCallUrl");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "attendButtonHidden");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "path_id");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "path_value");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "path_hex");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "path_eventId");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "path_order");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "place_id");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "place_value");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "place_hex");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "place_eventId");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "place_order");
                    // Branch-local maps, so this inline path shares no state with the private
                    // query methods.
                    LongSparseArray eventDays = new LongSparseArray();
                    LongSparseArray firstLists = new LongSparseArray();
                    LongSparseArray mySessions = new LongSparseArray();
                    LongSparseArray attendances = new LongSparseArray();
                    LongSparseArray secondLists = new LongSparseArray();
                    LongSparseArray thirdLists = new LongSparseArray();
                    LongSparseArray fourthLists = new LongSparseArray();
                    LongSparseArray fifthLists = new LongSparseArray();
                    LongSparseArray parentSessions = new LongSparseArray();
                    // Key-collection pass for variant 0, identical in its effects to the first
                    // pass of the private methods.
                    while (query.moveToNext()) {
                        eventDays.put(query.getLong(columnIndexOrThrow15), null);
                        long j = query.getLong(columnIndexOrThrow);
                        if (((ArrayList) firstLists.get(j)) == null) {
                            firstLists.put(j, new ArrayList());
                        }
                        mySessions.put(query.getLong(columnIndexOrThrow), null);
                        attendances.put(query.getLong(columnIndexOrThrow), null);
                        long j2 = query.getLong(columnIndexOrThrow);
                        if (((ArrayList) secondLists.get(j2)) == null) {
                            secondLists.put(j2, new ArrayList());
                        }
                        long j3 = query.getLong(columnIndexOrThrow);
                        if (((ArrayList) thirdLists.get(j3)) == null) {
                            thirdLists.put(j3, new ArrayList());
                        }
                        long j4 = query.getLong(columnIndexOrThrow);
                        if (((ArrayList) fourthLists.get(j4)) == null) {
                            fourthLists.put(j4, new ArrayList());
                        }
                        long j5 = query.getLong(columnIndexOrThrow);
                        if (((ArrayList) fifthLists.get(j5)) == null) {
                            fifthLists.put(j5, new ArrayList());
                        }
                        if (!query.isNull(columnIndexOrThrow4)) {
                            parentSessions.put(query.getLong(columnIndexOrThrow4), null);
                        }
                    }
                    // Rewinding is required here as well, since the build loop below also relies
                    // on moveToNext.
                    query.moveToPosition(-1);
                    // The nine fetch calls run in the same order as in the private methods,
                    // between the two passes.
                    sessionDaoImpl.fetchEventDays(eventDays);
                    sessionDaoImpl.fetchSessionTickets(firstLists);
                    sessionDaoImpl.fetchMySessions(mySessions);
                    sessionDaoImpl.fetchSessionAttendances(attendances);
                    sessionDaoImpl.fetchSpeakers(secondLists);
                    sessionDaoImpl.fetchSpeakerCategories(thirdLists);
                    sessionDaoImpl.fetchSessionSpeakerJoins(fourthLists);
                    sessionDaoImpl.fetchChildSessions(fifthLists);
                    sessionDaoImpl.fetchSessions(parentSessions);
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        SessionDB sessionDB;
                        // Null session only when all 28 columns are null.
                        if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                            sessionDB = null;
                        } else {
                            int i = query.getInt(columnIndexOrThrow);
                            int i2 = query.getInt(columnIndexOrThrow2);
                            int i3 = query.getInt(columnIndexOrThrow3);
                            Integer num = query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4));
                            String string = query.getString(columnIndexOrThrow5);
                            String string2 = query.getString(columnIndexOrThrow6);
                            long j = query.getLong(columnIndexOrThrow7);
                            long j2 = query.getLong(columnIndexOrThrow8);
                            int i4 = query.getInt(columnIndexOrThrow9);
                            Integer valueOf = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                            Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                            Integer valueOf3 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                            boolean z = query.getInt(columnIndexOrThrow12) != 0;
                            boolean z2 = query.getInt(columnIndexOrThrow13) != 0;
                            String string3 = query.getString(columnIndexOrThrow14);
                            int i5 = query.getInt(columnIndexOrThrow15);
                            boolean z3 = query.getInt(columnIndexOrThrow16) != 0;
                            String string4 = query.getString(columnIndexOrThrow17);
                            boolean z4 = query.getInt(columnIndexOrThrow18) != 0;
                            AgendaTagDB agendaTagDB;
                            if (query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                                agendaTagDB = null;
                            } else {
                                agendaTagDB = new AgendaTagDB(query.getInt(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getInt(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23));
                            }
                            AgendaTagDB agendaTagDB2;
                            if (query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27) && query.isNull(columnIndexOrThrow28)) {
                                agendaTagDB2 = null;
                            } else {
                                agendaTagDB2 = new AgendaTagDB(query.getInt(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), query.getString(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27), query.getInt(columnIndexOrThrow28));
                            }
                            // Positional constructor call; the tags come before eventDayId, as in
                            // the private methods.
                            sessionDB = new SessionDB(i, i2, i3, num, string, string2, j, j2, i4, valueOf2, valueOf3, z, z2, string3, agendaTagDB, agendaTagDB2, i5, z3, string4, z4);
                        }
                        EventDayDB eventDayDB = (EventDayDB) eventDays.get(query.getLong(columnIndexOrThrow15));
                        ArrayList arrayList2 = (ArrayList) firstLists.get(query.getLong(columnIndexOrThrow));
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList();
                        }
                        MySessionDB mySessionDB = (MySessionDB) mySessions.get(query.getLong(columnIndexOrThrow));
                        SessionAttendanceDB sessionAttendanceDB = (SessionAttendanceDB) attendances.get(query.getLong(columnIndexOrThrow));
                        ArrayList arrayList3 = (ArrayList) secondLists.get(query.getLong(columnIndexOrThrow));
                        if (arrayList3 == null) {
                            arrayList3 = new ArrayList();
                        }
                        ArrayList arrayList4 = (ArrayList) thirdLists.get(query.getLong(columnIndexOrThrow));
                        if (arrayList4 == null) {
                            arrayList4 = new ArrayList();
                        }
                        ArrayList arrayList5 = (ArrayList) fourthLists.get(query.getLong(columnIndexOrThrow));
                        if (arrayList5 == null) {
                            arrayList5 = new ArrayList();
                        }
                        ArrayList arrayList6 = (ArrayList) fifthLists.get(query.getLong(columnIndexOrThrow));
                        if (arrayList6 == null) {
                            arrayList6 = new ArrayList();
                        }
                        SessionDB parentSessionDB = query.isNull(columnIndexOrThrow4) ? null : (SessionDB) parentSessions.get(query.getLong(columnIndexOrThrow4));
                        // Each row gets its wrapper with the shared map-held relations.
                        arrayList.add(new SessionWithFullDataDB(sessionDB, eventDayDB, arrayList2, mySessionDB, sessionAttendanceDB, arrayList3, arrayList4, arrayList5, arrayList6, parentSessionDB));
                    }
                    // Returns from inside the try, so the finally block below closes the cursor
                    // before the list reaches the caller.
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            // Variants 1 to 4 each go to the query method with the matching number.
            case 1:
                return querySessionsCaseOne();
            case 2:
                return querySessionsCaseTwo();
            case 3:
                return querySessionsCaseThree();
            case 4:
                return querySessionsCaseFour();
            // Catch-all, so an unexpected variant value still runs a query instead of failing.
            default:
                return querySessionsCaseFive();
        }
    }

    /**
     * Entry point for the Callable contract; every branch delegates to querySessions(), which
     * makes the real variant choice, so this switch changes nothing about the outcome. Only
     * unchecked exceptions can escape, since the method declares no checked ones.
     */
    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                return querySessions();
            case 1:
                return querySessions();
            case 2:
                return querySessions();
            case 3:
                return querySessions();
            case 4:
                return querySessions();
            default:
                return querySessions();
        }
    }

    /**
     * Releases the query when the garbage collector finalizes this object, on every branch.
     * Because this happens at finalization rather than after call(), the query stays usable for
     * repeated calls until then, and the moment of release depends on the collector, not on when
     * the result was produced.
     */
    @Override
    public final void finalize() {
        switch (this.variant) {
            case 0:
                // RoomSQLiteQuery.release() hands the query back to Room's shared pool of reusable
                // queries.
                this.roomQuery.release();
                return;
            case 1:
                this.roomQuery.release();
                return;
            case 2:
                this.roomQuery.release();
                return;
            case 3:
                this.roomQuery.release();
                return;
            case 4:
                this.roomQuery.release();
                return;
            // Any variant outside 0 to 4 reaches this branch, which still releases the query.
            default:
                this.roomQuery.release();
                return;
        }
    }
}
