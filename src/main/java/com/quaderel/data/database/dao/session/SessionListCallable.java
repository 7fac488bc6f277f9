/*
 * Runs one Room query for sessions and turns every result row into a SessionWithFullDataDB that
 * bundles the session with its event day, its related lists, its own-session and attendance
 * records and its parent session. The work is two passes over one cursor. The first pass collects
 * the ids each relation needs as keys in LongSparseArray maps. The dao's loader methods are then
 * given those maps, and the second pass rewinds the cursor, builds each row's session and tag
 * objects, and reads the relation values back out of the maps by key. call() goes through
 * loadSessions, which runs the kind 0 steps inline and hands any other kind to buildSessionList,
 * which runs the same steps.
 */
package com.quaderel.data.database.dao.session;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static androidx.room.util.DBUtil.query;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;

import app.agenda.AgendaTagDB;
import app.agenda.SessionWithFullDataDB;

import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.session.SessionDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Session callable
 */
public final class SessionListCallable implements Callable<ArrayList<SessionWithFullDataDB>> {
    /**
     * Variant of the query this callable serves
     */
    public final int kind;

    /**
     * Dao
     */
    public final MySessionDao dao;

    /**
     * Query
     */
    public final RoomSQLiteQuery query;

    /**
     * Keeps the three values the callable reuses on every call: kind picks which path loadSessions
     * takes, dao supplies both the database handle __db and the relation loaders, and query is the
     * statement run against that database each time. Nothing is checked here, so a null dao or
     * query only shows up when call() or finalize() runs.
     */
    public SessionListCallable(MySessionDao dao, RoomSQLiteQuery query, int kind) {
        // kind is final and is read again in call(), loadSessions and finalize(), so all three see
        // the value given here.
        this.kind = kind;
        this.dao = dao;
        // The same query instance is reopened by every call() and is released only in finalize(),
        // so one callable can serve repeated calls.
        this.query = query;
    }

    /**
     * Runs the query and maps every row to a SessionWithFullDataDB; loadSessions takes this path
     * for any kind other than 0. It first reads all rows to gather relation keys, lets the dao
     * fill the relation maps, then rewinds and reads the rows again to build the objects. The
     * cursor is therefore walked exactly twice, and the result has one entry per row.
     */
    private ArrayList<SessionWithFullDataDB> buildSessionList() {

        // Initialize cursor
        Cursor cursor = query(this.dao.__db, query, true, (CancellationSignal) null);

        // Everything after the cursor is opened sits inside this try, so the finally block closes
        // the cursor on the normal return and also when a column lookup, a loader call or a row
        // read throws.
        try {

            // Indexes
            int sessionIdColumn = getColumnIndexOrThrow(cursor, "session_id");
            // Indexes are looked up once, before either pass, and reused for every row. Each
            // lookup throws if the query's result has no column of that exact name, so renaming a
            // column in the query without changing its name here fails before any row is read.
            int agendaComponentIdColumn = getColumnIndexOrThrow(cursor, "agendaComponentId");
            int eventIdColumn = getColumnIndexOrThrow(cursor, "eventId");
            // The parent id is nullable. The first pass adds a sessionsById key for it only when
            // it is present, and the second pass looks up a parent session only when it is
            // present, so a row without one ends up with a null parent.
            int agendaSessionParentIdColumn =
                    getColumnIndexOrThrow(cursor, "agendaSessionParentId");
            // name and description are read with getString and passed on as read; unlike the
            // nullable numeric columns, they get no NULL check of their own.
            int nameColumn = getColumnIndexOrThrow(cursor, "name");
            int descriptionColumn = getColumnIndexOrThrow(cursor, "description");
            // timeStart and timeEnd are read as 64-bit longs. The ids, order and the tag fields
            // are read with getInt and stored as ints.
            int timeStartColumn = getColumnIndexOrThrow(cursor, "timeStart");
            int timeEndColumn = getColumnIndexOrThrow(cursor, "timeEnd");
            int orderColumn = getColumnIndexOrThrow(cursor, "order");
            // registration is turned into a three-state Boolean. A SQL NULL stays null, 0 becomes
            // false and any other value becomes true; for example, 2 gives true. Unlike nfc and
            // the other flags, this column is checked for NULL before it is read.
            int registrationColumn = getColumnIndexOrThrow(cursor, "registration");
            // registrationLimit keeps NULL as a null Integer instead of reading it as a number, so
            // no limit and a limit of 0 stay distinct.
            int registrationLimitColumn = getColumnIndexOrThrow(cursor, "registrationLimit");
            // nfc, alreNorEnabled, agendaRatingOn and attendButtonHidden are read as ints with no
            // NULL check and mapped to booleans by comparing with 0, so 1 or any other non-zero
            // value gives true.
            int nfcColumn = getColumnIndexOrThrow(cursor, "nfc");
            int alreNorEnabledColumn =
                    getColumnIndexOrThrow(cursor, "alreNorEnabled");
            int qrCodeColumn = getColumnIndexOrThrow(cursor, "qrCode");
            // eventDayId is used in three places. It is the key collected for the event-day loader
            // in the first pass, the lookup key for the row's event day in the second pass, and a
            // field stored on the session itself.
            int eventDayIdColumn = getColumnIndexOrThrow(cursor, "eventDayId");
            int agendaRatingOnColumn = getColumnIndexOrThrow(cursor, "agendaRatingOn");
            int videoCallUrlColumn = getColumnIndexOrThrow(cursor, "videoCallUrl");
            int attendButtonHiddenColumn = getColumnIndexOrThrow(cursor, "attendButtonHidden");
            // The five path_ columns are read only to build the path AgendaTagDB. The tag is
            // created when at least one of them is not NULL and stays null when all five are NULL.
            int pathIdColumn = getColumnIndexOrThrow(cursor, "path_id");
            int pathValueColumn = getColumnIndexOrThrow(cursor, "path_value");
            int pathHexColumn = getColumnIndexOrThrow(cursor, "path_hex");
            int pathEventIdColumn = getColumnIndexOrThrow(cursor, "path_eventId");
            int pathOrderColumn = getColumnIndexOrThrow(cursor, "path_order");
            // The place_ columns follow the same rule as the path_ columns. They yield a second
            // AgendaTagDB, built from the place_ values in the same field order: id, value, hex,
            // event id, order.
            int placeIdColumn = getColumnIndexOrThrow(cursor, "place_id");
            int placeValueColumn = getColumnIndexOrThrow(cursor, "place_value");
            int placeHexColumn = getColumnIndexOrThrow(cursor, "place_hex");
            int placeEventIdColumn = getColumnIndexOrThrow(cursor, "place_eventId");
            // These place columns are also part of the check that decides whether a row has a
            // session at all. A row whose session, path and place columns are all NULL yields a
            // null SessionDB but still produces a list entry.
            int placeOrderColumn = getColumnIndexOrThrow(cursor, "place_order");

            // Relations
            LongSparseArray eventDays = new LongSparseArray();
            // Keyed by session_id, with an empty list put in for each new id. This map is handed
            // to loadSessionTickets, and the list found under a row's session_id becomes the third
            // constructor argument of SessionWithFullDataDB, or a new empty list if the key is
            // absent.
            LongSparseArray nestedAgendaSessions = new LongSparseArray();
            // myEventSessions and sessionAttendances hold one value per session_id key, put as
            // null in the first pass. In the second pass, whatever value is found is cast and
            // passed on, and a key with no value gives null.
            LongSparseArray myEventSessions = new LongSparseArray();
            LongSparseArray sessionAttendances = new LongSparseArray();
            // speakers, speakerCategories, sessionSpeakerJoins and nestedSessions each start with
            // an empty list per session_id. The get-before-put check keeps an existing list when a
            // session_id repeats, so rows sharing an id also share one list object in the output.
            LongSparseArray speakers = new LongSparseArray();
            LongSparseArray speakerCategories = new LongSparseArray();
            LongSparseArray sessionSpeakerJoins = new LongSparseArray();
            // nestedSessions is passed to loadSessionsByParent, yet its keys are each row's own
            // session_id; sessionsById below is the map keyed by the parent's id.
            LongSparseArray nestedSessions = new LongSparseArray();
            // sessionsById is keyed by agendaSessionParentId rather than session_id, and it gets a
            // key only from rows whose parent id is not NULL. For a row with session_id 12 and
            // parent 5 the key is 5, and the second pass reads the parent SessionDB back from key
            // 5.
            LongSparseArray sessionsById = new LongSparseArray();

            // Move each
            while (cursor.moveToNext()) {

                // Add session days
                eventDays.put(cursor.getLong(eventDayIdColumn), (Object) null);

                // Get nested session array
                ArrayList tmpArrayList = (ArrayList) nestedAgendaSessions
                        .get(cursor.getLong(sessionIdColumn));

                // Has nested session?
                if (tmpArrayList == null) {

                    // Initialize
                    nestedAgendaSessions
                            .put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                }

                // Add my event sessions
                myEventSessions.put(cursor.getLong(sessionIdColumn), (Object) null);

                // Add session attendances
                sessionAttendances.put(cursor.getLong(sessionIdColumn), (Object) null);

                // Get speakers array
                ArrayList tmpArrayList2 = (ArrayList) speakers
                        .get(cursor.getLong(sessionIdColumn));

                // Has speaker?
                if (tmpArrayList2 == null) {

                    // Initialize
                    speakers.put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                }

                // Get speaker categories array
                ArrayList tmpArrayList3 = (ArrayList) speakerCategories
                        .get(cursor.getLong(sessionIdColumn));

                // Has speaker category?
                if (tmpArrayList3 == null) {

                    // Initialize
                    speakerCategories.put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                }

                // Get session speaker join array
                ArrayList tmpArrayList4 = (ArrayList) sessionSpeakerJoins
                        .get(cursor.getLong(sessionIdColumn));

                // Has session speaker join?
                if (tmpArrayList4 == null) {

                    // Initialize
                    sessionSpeakerJoins.put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                }

                // Get nested session array
                ArrayList tmpArrayList5 = (ArrayList) nestedSessions
                        .get(cursor.getLong(sessionIdColumn));

                // Has nested session?
                if (tmpArrayList5 == null) {

                    // Initialize
                    nestedSessions.put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                }

                // Add sessions by id
                if (!cursor.isNull(agendaSessionParentIdColumn)) {
                    // LongSparseArray.put replaces the value on a repeated key. If rows 12 and 13
                    // both have parent 5, key 5 is put twice but held once, and both rows later
                    // read the value stored under that single key.
                    sessionsById.put(cursor.getLong(agendaSessionParentIdColumn), (Object) null);
                }
            }

            // Reset
            cursor.moveToPosition(-1);
            // The cursor has just been moved back to position -1, before the first row, so the
            // second loop's first moveToNext lands on row 0 again. Without that step the cursor
            // would already be past the last row and the second loop would add nothing. The
            // loaders run after the first pass has seen every row, so each map already holds its
            // full key set.
            this.dao.loadEventDays(eventDays);
            // The map passed to loadSessionTickets is the one whose lists end up as each row's
            // third relation argument, looked up by session_id.
            this.dao.loadSessionTickets(nestedAgendaSessions);
            // loadMySessions and loadSessionAttendances get maps whose values were all put as
            // null. If a key still has no value afterwards, the output gets null for that
            // relation.
            this.dao.loadMySessions(myEventSessions);
            this.dao.loadSessionAttendances(sessionAttendances);
            // The list relations never come out null. A missing key or a null value under a row's
            // session_id is replaced in the second pass by a new empty list.
            this.dao.loadSpeakers(speakers);
            this.dao.loadSpeakerCategories(speakerCategories);
            this.dao.loadSessionSpeakerJoins(sessionSpeakerJoins);
            // loadSessionsByParent gets the session_id-keyed map, whose lists feed each row's
            // nested sessions argument.
            this.dao.loadSessionsByParent(nestedSessions);
            // loadSessionsById runs last and gets only parent ids. If no row has a parent, its map
            // is empty and every row's parent session is null.
            this.dao.loadSessionsById(sessionsById);

            // To list
            ArrayList items = new ArrayList(cursor.getCount());

            // Move each
            while (cursor.moveToNext()) {

                // Session, null when all its columns are null
                SessionDB session = null;

                // Has object?
                if (!cursor.isNull(sessionIdColumn) || !cursor
                        .isNull(agendaComponentIdColumn) || !cursor.isNull(eventIdColumn) ||
                        !cursor.isNull(agendaSessionParentIdColumn) || !cursor.isNull(nameColumn) ||
                        !cursor.isNull(descriptionColumn) || !cursor
                        .isNull(timeStartColumn) || !cursor.isNull(timeEndColumn) ||
                        !cursor.isNull(orderColumn) || !cursor
                        .isNull(registrationColumn) || !cursor
                        .isNull(registrationLimitColumn) || !cursor
                        .isNull(nfcColumn) ||
                        !cursor.isNull(alreNorEnabledColumn) || !cursor
                        .isNull(qrCodeColumn) || !cursor
                        .isNull(eventDayIdColumn) ||
                        !cursor.isNull(agendaRatingOnColumn) || !cursor
                        .isNull(videoCallUrlColumn) || !cursor
                        .isNull(attendButtonHiddenColumn) ||
                        !cursor.isNull(pathIdColumn) || !cursor.isNull(pathValueColumn) || !cursor
                        .isNull(pathHexColumn) || !cursor
                        .isNull(pathEventIdColumn) || !cursor.isNull(pathOrderColumn) ||
                        !cursor.isNull(placeIdColumn) || !cursor
                        .isNull(placeValueColumn) || !cursor.isNull(placeHexColumn) || !cursor
                        .isNull(
                                placeEventIdColumn) || !cursor.isNull(placeOrderColumn)) {

                    // Initialize id
                    int id = cursor.getInt(sessionIdColumn);

                    // Initialize agenda component id
                    int agendaComponentId = cursor.getInt(agendaComponentIdColumn);

                    // Initialize event id
                    int eventId = cursor.getInt(eventIdColumn);

                    // Initialize agenda session parent id
                    Integer agendaSessionParentId = null;

                    // Has agenda session parent id
                    if (!cursor.isNull(agendaSessionParentIdColumn)) {

                        // Initialize
                        agendaSessionParentId = cursor.getInt(agendaSessionParentIdColumn);
                    }

                    // Initialize name
                    String name = cursor.getString(nameColumn);

                    // Initialize description
                    String description = cursor.getString(descriptionColumn);

                    // Initialize time start
                    long timeStart = cursor.getLong(timeStartColumn);

                    // Initialize time end
                    long timeEnd = cursor.getLong(timeEndColumn);

                    // Initialize order
                    int order = cursor.getInt(orderColumn);

                    // Initialize registration enabled
                    Boolean registrationEnabled = null;

                    // Initialize helper value
                    Integer registrationEnabledHelper = null;

                    // Has registration
                    if (!cursor.isNull(registrationColumn)) {

                        // Initialize
                        registrationEnabledHelper = cursor.getInt(registrationColumn);
                    }

                    // Map
                    if (registrationEnabledHelper != null) {

                        // Initialize
                        registrationEnabled = registrationEnabledHelper != 0;
                    }

                    // Initialize registration limit
                    Integer registrationLimit = null;

                    // Has registration limit
                    if (!cursor.isNull(registrationLimitColumn)) {

                        // Initialize
                        registrationLimit = cursor.getInt(registrationLimitColumn);
                    }

                    // Initialize nfc
                    boolean nfc = cursor.getInt(nfcColumn) != 0;

                    // Initialize session discussion enabled
                    boolean alreNorEnabled =
                            cursor.getInt(alreNorEnabledColumn) != 0;

                    // Initialize qr code
                    String qrCode = cursor.getString(qrCodeColumn);

                    // Initialize event day id
                    int eventDayId = cursor.getInt(eventDayIdColumn);

                    // Initialize agenda rating on
                    boolean agendaRatingOn = cursor.getInt(agendaRatingOnColumn) != 0;

                    // Initialize video call url
                    String videoCallUrl = cursor.getString(videoCallUrlColumn);

                    // Initialize attend button hidden
                    boolean attendButtonHidden = cursor.getInt(attendButtonHiddenColumn) != 0;

                    // Initialize path tag
                    AgendaTagDB path = null;

                    // Has object?
                    if (!cursor.isNull(pathIdColumn) || !cursor
                            .isNull(pathValueColumn) || !cursor.isNull(pathHexColumn) ||
                            !cursor.isNull(pathEventIdColumn) || !cursor
                            .isNull(pathOrderColumn)) {

                        // Initialize path tag id
                        int pathId = cursor.getInt(pathIdColumn);

                        // Initialize path tag value
                        String pathValue = cursor.getString(pathValueColumn);

                        // Initialize path tag hex
                        String pathHex = cursor.getString(pathHexColumn);

                        // Initialize path tag event id
                        int pathEventId = cursor.getInt(pathEventIdColumn);

                        // Initialize path tag order
                        int pathOrder = cursor.getInt(pathOrderColumn);

                        // Initialize tag
                        path = new AgendaTagDB(pathId, pathValue, pathHex, pathEventId, pathOrder);
                    }

                    // Initialize place tag
                    AgendaTagDB place = null;

                    // Has entity?
                    if (!cursor.isNull(placeIdColumn) || !cursor
                            .isNull(placeValueColumn) || !cursor.isNull(placeHexColumn) ||
                            !cursor.isNull(placeEventIdColumn) || !cursor
                            .isNull(placeOrderColumn)) {

                        // Initialize place tag id
                        int placeId = cursor.getInt(placeIdColumn);

                        // Initialize place tag value
                        String placeValue = cursor.getString(placeValueColumn);

                        // Initialize place tag hex
                        String placeHex = cursor.getString(placeHexColumn);

                        // Initialize place tag event id
                        int placeEventId = cursor.getInt(placeEventIdColumn);

                        // Initialize place tag order
                        int placeOrder = cursor.getInt(placeOrderColumn);

                        // Initialize tag
                        place = new AgendaTagDB(placeId, placeValue, placeHex, placeEventId,
                                placeOrder);
                    }

                    // Initialize session
                    session = new SessionDB(id, agendaComponentId, eventId, agendaSessionParentId,
                            name, description, timeStart, timeEnd, order,
                            registrationEnabled, registrationLimit, nfc,
                            alreNorEnabled, qrCode, path, place, eventDayId,
                            agendaRatingOn, videoCallUrl, attendButtonHidden);

                }

                // Event day
                EventDayDB eventDay = null;

                // Get event day
                EventDayDB tmpEntity = (EventDayDB) eventDays
                        .get(cursor.getLong(eventDayIdColumn));

                // Has entity?
                if (tmpEntity != null) {

                    // Initialize
                    eventDay = tmpEntity;
                }

                // Get nested session
                ArrayList nestedAgendaSessionsCollection = (ArrayList) nestedAgendaSessions
                        .get(cursor.getLong(sessionIdColumn));

                // Has data?
                if (nestedAgendaSessionsCollection == null) {

                    // Initialize nested sessions
                    nestedAgendaSessionsCollection = new ArrayList();
                }

                // My session
                MySessionDB mySession = null;

                // Get my session
                mySession = (MySessionDB) myEventSessions.get(cursor.getLong(sessionIdColumn));

                // Session attendance
                SessionAttendanceDB sessionAttendance = null;

                // Get session attendance
                sessionAttendance = (SessionAttendanceDB) sessionAttendances
                        .get(cursor.getLong(sessionIdColumn));

                // Get speakers
                ArrayList speakersCollection = (ArrayList) speakers.get(cursor.getLong(sessionIdColumn));

                // Has data?
                if (speakersCollection == null) {

                    // Initialize speakers
                    speakersCollection = new ArrayList();

                }

                // Get speaker categories
                ArrayList speakerCategoriesCollection =
                        (ArrayList) speakerCategories.get(cursor.getLong(sessionIdColumn));

                // Has data?
                if (speakerCategoriesCollection == null) {

                    // Initialize speaker categories
                    speakerCategoriesCollection = new ArrayList();

                }

                // Get session speaker joins
                ArrayList sessionSpeakerJoinsCollection =
                        (ArrayList) sessionSpeakerJoins.get(cursor.getLong(sessionIdColumn));

                // Has data?
                if (sessionSpeakerJoinsCollection == null) {

                    // Initialize session speaker join
                    sessionSpeakerJoinsCollection = new ArrayList();

                }

                // Get nested sessions
                ArrayList nestedSessionsCollection =
                        (ArrayList) nestedSessions.get(cursor.getLong(sessionIdColumn));

                // Has data?
                if (nestedSessionsCollection == null) {

                    // Initialize nested sessions
                    nestedSessionsCollection = new ArrayList();

                }

                // Parent session
                SessionDB parentSession = null;

                // Has session by id?
                if (!cursor.isNull(agendaSessionParentIdColumn)) {

                    // Initialize parent session
                    parentSession =
                            (SessionDB) sessionsById.get(cursor.getLong(agendaSessionParentIdColumn));
                }

                // Initialize session
                SessionWithFullDataDB relation = new SessionWithFullDataDB(session, eventDay

                        // Nested categories
                        , nestedAgendaSessionsCollection,

                        // My event session
                        mySession,

                        // Session attendance
                        sessionAttendance,

                        // Speakers
                        speakersCollection,

                        // Speaker categories
                        speakerCategoriesCollection,

                        // Session speaker join
                        sessionSpeakerJoinsCollection,

                        // Nested sessions
                        nestedSessionsCollection,

                        // Parent session
                        parentSession);

                // Add object
                items.add(relation);
            }

            // The returned list has exactly one SessionWithFullDataDB per cursor row, in cursor
            // order, and is sized up front from getCount(). Rows with the same session_id are not
            // merged; each gets its own entry, sharing the relation lists stored under that id.
            // The finally block still closes the cursor after this return.
            return items;
        } finally {

            // Close
            cursor.close();
        }
    }

    /**
     * Releases the shared query when the callable is finalized. Both switch branches make the same
     * release call, so kind has no effect here. Because every call() reuses this query, release is
     * tied to the callable itself rather than to any single call.
     */
    @Override
    public final void finalize() {
        // kind is final, so the value switched on here is the one given to the constructor.
        int kind2 = this.kind;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (kind2) {
            case 0:
                roomSQLiteQuery.release();
                return;
            default:
                roomSQLiteQuery.release();
                return;
        }
    }

    /**
     * Entry point when the callable is run. It passes every kind, 0 or otherwise, straight to
     * loadSessions and adds no work of its own, so unchecked exceptions from the query or the
     * loaders reach the caller unchanged.
     */
    @Override
    public final ArrayList<SessionWithFullDataDB> call() {
        // Both branches lead to the same method; the choice of path by kind is made inside
        // loadSessions.
        switch (kind) {
            case 0:
                return loadSessions();
            default:
                return loadSessions();
        }
    }

    /**
     * Load session
     *
     * @return ArrayList
     */
    public final ArrayList<SessionWithFullDataDB> loadSessions() {
        // Picks the path by kind: 0 runs the inline block below, and any other value goes to
        // buildSessionList. Both paths read the same column names, fill the same nine maps, call
        // the same loaders in the same order and build the same objects. A change to one path that
        // is not mirrored in the other makes the result depend on kind.
        switch (kind) {
            // The block returns from inside its try, so control never falls through from case 0
            // into default.
            case 0: {

                // Initialize cursor
                Cursor cursor = query(this.dao.__db, query, true, (CancellationSignal) null);

                // The cursor is closed in the finally block whether the block returns its list or
                // throws part-way, for example when a required column is missing from the result.
                try {

                    // Indexes
                    int sessionIdColumn = getColumnIndexOrThrow(cursor, "session_id");
                    // session_id is read as a long for every map key but as an int for the
                    // SessionDB id, so the map lookups and the stored id come from the same column
                    // through different getters.
                    int agendaComponentIdColumn = getColumnIndexOrThrow(cursor, "agendaComponentId");
                    int eventIdColumn = getColumnIndexOrThrow(cursor, "eventId");
                    // agendaSessionParentId is used three times per row across the two passes. It
                    // adds a sessionsById key, it is copied into the SessionDB as a nullable
                    // Integer, and it selects the parent lookup.
                    int agendaSessionParentIdColumn =
                            getColumnIndexOrThrow(cursor, "agendaSessionParentId");
                    int nameColumn = getColumnIndexOrThrow(cursor, "name");
                    int descriptionColumn = getColumnIndexOrThrow(cursor, "description");
                    int timeStartColumn = getColumnIndexOrThrow(cursor, "timeStart");
                    int timeEndColumn = getColumnIndexOrThrow(cursor, "timeEnd");
                    int orderColumn = getColumnIndexOrThrow(cursor, "order");
                    // A registration value of NULL gives registrationEnabled null, 0 gives false
                    // and 1 gives true. The helper Integer exists only to carry the NULL case
                    // through to the Boolean.
                    int registrationColumn = getColumnIndexOrThrow(cursor, "registration");
                    // A stored limit of 50 becomes Integer 50, while NULL becomes a null Integer
                    // rather than 0.
                    int registrationLimitColumn = getColumnIndexOrThrow(cursor, "registrationLimit");
                    int nfcColumn = getColumnIndexOrThrow(cursor, "nfc");
                    int alreNorEnabledColumn =
                            getColumnIndexOrThrow(cursor, "alreNorEnabled");
                    int qrCodeColumn = getColumnIndexOrThrow(cursor, "qrCode");
                    // In the first pass this index feeds the eventDays key. In the second pass,
                    // the map value under the same key is cast to EventDayDB, and null is passed
                    // when none is there.
                    int eventDayIdColumn = getColumnIndexOrThrow(cursor, "eventDayId");
                    int agendaRatingOnColumn = getColumnIndexOrThrow(cursor, "agendaRatingOn");
                    int videoCallUrlColumn = getColumnIndexOrThrow(cursor, "videoCallUrl");
                    int attendButtonHiddenColumn = getColumnIndexOrThrow(cursor, "attendButtonHidden");
                    // The path_id to path_order columns, and the place_id to place_order columns
                    // further down, are read only when at least one of their own five columns is
                    // not NULL. A session with no path or place gets null for that tag while its
                    // other fields are still built.
                    int pathIdColumn = getColumnIndexOrThrow(cursor, "path_id");
                    int pathValueColumn = getColumnIndexOrThrow(cursor, "path_value");
                    int pathHexColumn = getColumnIndexOrThrow(cursor, "path_hex");
                    int pathEventIdColumn = getColumnIndexOrThrow(cursor, "path_eventId");
                    int pathOrderColumn = getColumnIndexOrThrow(cursor, "path_order");
                    int placeIdColumn = getColumnIndexOrThrow(cursor, "place_id");
                    int placeValueColumn = getColumnIndexOrThrow(cursor, "place_value");
                    int placeHexColumn = getColumnIndexOrThrow(cursor, "place_hex");
                    int placeEventIdColumn = getColumnIndexOrThrow(cursor, "place_eventId");
                    // place_order is the last of the 28 columns whose NULL check decides whether a
                    // row gets a SessionDB. Only a row with all 28 NULL leaves the session null.
                    int placeOrderColumn = getColumnIndexOrThrow(cursor, "place_order");

                    // Relations
                    LongSparseArray eventDays = new LongSparseArray();
                    // The key sets are built as in buildSessionList: session_id keys for seven
                    // maps, eventDayId keys for eventDays and parent-id keys for sessionsById.
                    LongSparseArray nestedAgendaSessions = new LongSparseArray();
                    // The null values put here mark a key as present with no value yet. A get on
                    // such a key returns that null, the same result the second pass gets for an
                    // absent key.
                    LongSparseArray myEventSessions = new LongSparseArray();
                    LongSparseArray sessionAttendances = new LongSparseArray();
                    // For the list-valued maps, a repeated session_id creates the list only on its
                    // first row. With three rows of id 7, the first row puts a new list and the
                    // other two find it and leave it in place.
                    LongSparseArray speakers = new LongSparseArray();
                    LongSparseArray speakerCategories = new LongSparseArray();
                    LongSparseArray sessionSpeakerJoins = new LongSparseArray();
                    LongSparseArray nestedSessions = new LongSparseArray();
                    LongSparseArray sessionsById = new LongSparseArray();

                    // Move each
                    while (cursor.moveToNext()) {

                        // Add session days
                        eventDays.put(cursor.getLong(eventDayIdColumn), (Object) null);

                        // Get nested session array
                        ArrayList tmpArrayList = (ArrayList) nestedAgendaSessions
                                .get(cursor.getLong(sessionIdColumn));

                        // Has nested session?
                        if (tmpArrayList == null) {

                            // Initialize
                            nestedAgendaSessions
                                    .put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                        }

                        // Add my event sessions
                        myEventSessions.put(cursor.getLong(sessionIdColumn), (Object) null);

                        // Add session attendances
                        sessionAttendances.put(cursor.getLong(sessionIdColumn), (Object) null);

                        // Get speakers array
                        ArrayList tmpArrayList2 = (ArrayList) speakers
                                .get(cursor.getLong(sessionIdColumn));

                        // Has speaker?
                        if (tmpArrayList2 == null) {

                            // Initialize
                            speakers.put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                        }

                        // Get speaker categories array
                        ArrayList tmpArrayList3 = (ArrayList) speakerCategories
                                .get(cursor.getLong(sessionIdColumn));

                        // Has speaker category?
                        if (tmpArrayList3 == null) {

                            // Initialize
                            speakerCategories.put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                        }

                        // Get session speaker join array
                        ArrayList tmpArrayList4 = (ArrayList) sessionSpeakerJoins
                                .get(cursor.getLong(sessionIdColumn));

                        // Has session speaker join?
                        if (tmpArrayList4 == null) {

                            // Initialize
                            sessionSpeakerJoins.put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                        }

                        // Get nested session array
                        ArrayList tmpArrayList5 = (ArrayList) nestedSessions
                                .get(cursor.getLong(sessionIdColumn));

                        // Has nested session?
                        if (tmpArrayList5 == null) {

                            // Initialize
                            nestedSessions.put(cursor.getLong(sessionIdColumn), new ArrayList<>());
                        }

                        // Add sessions by id
                        if (!cursor.isNull(agendaSessionParentIdColumn)) {
                            // Only non-NULL parent ids become keys, so loadSessionsById sees just
                            // the parents referenced by rows in this result.
                            sessionsById.put(cursor.getLong(agendaSessionParentIdColumn), (Object) null);
                        }
                    }

                    // Reset
                    cursor.moveToPosition(-1);
                    // The loaders are called between the two passes because the second pass reads
                    // their results by the ids collected in the first. The rewind just before this
                    // makes the second loop start from the first row again.
                    this.dao.loadEventDays(eventDays);
                    // As in the other path, the lists under each session_id key are what the row
                    // receives, with a new empty list substituted where none is found.
                    this.dao.loadSessionTickets(nestedAgendaSessions);
                    this.dao.loadMySessions(myEventSessions);
                    this.dao.loadSessionAttendances(sessionAttendances);
                    this.dao.loadSpeakers(speakers);
                    this.dao.loadSpeakerCategories(speakerCategories);
                    this.dao.loadSessionSpeakerJoins(sessionSpeakerJoins);
                    this.dao.loadSessionsByParent(nestedSessions);
                    // This map holds only parent ids, so its values are read back with each row's
                    // parent id, not its own session_id.
                    this.dao.loadSessionsById(sessionsById);

                    // To list
                    ArrayList items = new ArrayList(cursor.getCount());

                    // Move each
                    while (cursor.moveToNext()) {

                        // Session, null when all its columns are null
                        SessionDB session = null;

                        // Has object?
                        if (!cursor.isNull(sessionIdColumn) || !cursor
                                .isNull(agendaComponentIdColumn) || !cursor.isNull(eventIdColumn) ||
                                !cursor.isNull(agendaSessionParentIdColumn) || !cursor.isNull(nameColumn) ||
                                !cursor.isNull(descriptionColumn) || !cursor
                                .isNull(timeStartColumn) || !cursor.isNull(timeEndColumn) ||
                                !cursor.isNull(orderColumn) || !cursor
                                .isNull(registrationColumn) || !cursor
                                .isNull(registrationLimitColumn) || !cursor
                                .isNull(nfcColumn) ||
                                !cursor.isNull(alreNorEnabledColumn) || !cursor
                                .isNull(qrCodeColumn) || !cursor
                                .isNull(eventDayIdColumn) ||
                                !cursor.isNull(agendaRatingOnColumn) || !cursor
                                .isNull(videoCallUrlColumn) || !cursor
                                .isNull(attendButtonHiddenColumn) ||
                                !cursor.isNull(pathIdColumn) || !cursor.isNull(pathValueColumn) || !cursor
                                .isNull(pathHexColumn) || !cursor
                                .isNull(pathEventIdColumn) || !cursor.isNull(pathOrderColumn) ||
                                !cursor.isNull(placeIdColumn) || !cursor
                                .isNull(placeValueColumn) || !cursor.isNull(placeHexColumn) || !cursor
                                .isNull(
                                        placeEventIdColumn) || !cursor.isNull(placeOrderColumn)) {

                            // Initialize id
                            int id = cursor.getInt(sessionIdColumn);

                            // Initialize agenda component id
                            int agendaComponentId = cursor.getInt(agendaComponentIdColumn);

                            // Initialize event id
                            int eventId = cursor.getInt(eventIdColumn);

                            // Initialize agenda session parent id
                            Integer agendaSessionParentId = null;

                            // Has agenda session parent id
                            if (!cursor.isNull(agendaSessionParentIdColumn)) {

                                // Initialize
                                agendaSessionParentId = cursor.getInt(agendaSessionParentIdColumn);
                            }

                            // Initialize name
                            String name = cursor.getString(nameColumn);

                            // Initialize description
                            String description = cursor.getString(descriptionColumn);

                            // Initialize time start
                            long timeStart = cursor.getLong(timeStartColumn);

                            // Initialize time end
                            long timeEnd = cursor.getLong(timeEndColumn);

                            // Initialize order
                            int order = cursor.getInt(orderColumn);

                            // Initialize registration enabled
                            Boolean registrationEnabled = null;

                            // Initialize helper value
                            Integer registrationEnabledHelper = null;

                            // Has registration
                            if (!cursor.isNull(registrationColumn)) {

                                // Initialize
                                registrationEnabledHelper = cursor.getInt(registrationColumn);
                            }

                            // Map
                            if (registrationEnabledHelper != null) {

                                // Initialize
                                registrationEnabled = registrationEnabledHelper != 0;
                            }

                            // Initialize registration limit
                            Integer registrationLimit = null;

                            // Has registration limit
                            if (!cursor.isNull(registrationLimitColumn)) {

                                // Initialize
                                registrationLimit = cursor.getInt(registrationLimitColumn);
                            }

                            // Initialize nfc
                            boolean nfc = cursor.getInt(nfcColumn) != 0;

                            // Initialize session discussion enabled
                            boolean alreNorEnabled =
                                    cursor.getInt(alreNorEnabledColumn) != 0;

                            // Initialize qr code
                            String qrCode = cursor.getString(qrCodeColumn);

                            // Initialize event day id
                            int eventDayId = cursor.getInt(eventDayIdColumn);

                            // Initialize agenda rating on
                            boolean agendaRatingOn = cursor.getInt(agendaRatingOnColumn) != 0;

                            // Initialize video call url
                            String videoCallUrl = cursor.getString(videoCallUrlColumn);

                            // Initialize attend button hidden
                            boolean attendButtonHidden = cursor.getInt(attendButtonHiddenColumn) != 0;

                            // Initialize path tag
                            AgendaTagDB path = null;

                            // Has object?
                            if (!cursor.isNull(pathIdColumn) || !cursor
                                    .isNull(pathValueColumn) || !cursor.isNull(pathHexColumn) ||
                                    !cursor.isNull(pathEventIdColumn) || !cursor
                                    .isNull(pathOrderColumn)) {

                                // Initialize path tag id
                                int pathId = cursor.getInt(pathIdColumn);

                                // Initialize path tag value
                                String pathValue = cursor.getString(pathValueColumn);

                                // Initialize path tag hex
                                String pathHex = cursor.getString(pathHexColumn);

                                // Initialize path tag event id
                                int pathEventId = cursor.getInt(pathEventIdColumn);

                                // Initialize path tag order
                                int pathOrder = cursor.getInt(pathOrderColumn);

                                // Initialize tag
                                path = new AgendaTagDB(pathId, pathValue, pathHex, pathEventId, pathOrder);
                            }

                            // Initialize place tag
                            AgendaTagDB place = null;

                            // Has entity?
                            if (!cursor.isNull(placeIdColumn) || !cursor
                                    .isNull(placeValueColumn) || !cursor.isNull(placeHexColumn) ||
                                    !cursor.isNull(placeEventIdColumn) || !cursor
                                    .isNull(placeOrderColumn)) {

                                // Initialize place tag id
                                int placeId = cursor.getInt(placeIdColumn);

                                // Initialize place tag value
                                String placeValue = cursor.getString(placeValueColumn);

                                // Initialize place tag hex
                                String placeHex = cursor.getString(placeHexColumn);

                                // Initialize place tag event id
                                int placeEventId = cursor.getInt(placeEventIdColumn);

                                // Initialize place tag order
                                int placeOrder = cursor.getInt(placeOrderColumn);

                                // Initialize tag
                                place = new AgendaTagDB(placeId, placeValue, placeHex, placeEventId,
                                        placeOrder);
                            }

                            // Initialize session
                            session = new SessionDB(id, agendaComponentId, eventId, agendaSessionParentId,
                                    name, description, timeStart, timeEnd, order,
                                    registrationEnabled, registrationLimit, nfc,
                                    alreNorEnabled, qrCode, path, place, eventDayId,
                                    agendaRatingOn, videoCallUrl, attendButtonHidden);

                        }

                        // Event day
                        EventDayDB eventDay = null;

                        // Get event day
                        EventDayDB tmpEntity = (EventDayDB) eventDays
                                .get(cursor.getLong(eventDayIdColumn));

                        // Has entity?
                        if (tmpEntity != null) {

                            // Initialize
                            eventDay = tmpEntity;
                        }

                        // Get nested session
                        ArrayList nestedAgendaSessionsCollection = (ArrayList) nestedAgendaSessions
                                .get(cursor.getLong(sessionIdColumn));

                        // Has data?
                        if (nestedAgendaSessionsCollection == null) {

                            // Initialize nested sessions
                            nestedAgendaSessionsCollection = new ArrayList();
                        }

                        // My session
                        MySessionDB mySession = null;

                        // Get my session
                        mySession = (MySessionDB) myEventSessions.get(cursor.getLong(sessionIdColumn));

                        // Session attendance
                        SessionAttendanceDB sessionAttendance = null;

                        // Get session attendance
                        sessionAttendance = (SessionAttendanceDB) sessionAttendances
                                .get(cursor.getLong(sessionIdColumn));

                        // Get speakers
                        ArrayList speakersCollection = (ArrayList) speakers.get(cursor.getLong(sessionIdColumn));

                        // Has data?
                        if (speakersCollection == null) {

                            // Initialize speakers
                            speakersCollection = new ArrayList();

                        }

                        // Get speaker categories
                        ArrayList speakerCategoriesCollection =
                                (ArrayList) speakerCategories.get(cursor.getLong(sessionIdColumn));

                        // Has data?
                        if (speakerCategoriesCollection == null) {

                            // Initialize speaker categories
                            speakerCategoriesCollection = new ArrayList();

                        }

                        // Get session speaker joins
                        ArrayList sessionSpeakerJoinsCollection =
                                (ArrayList) sessionSpeakerJoins.get(cursor.getLong(sessionIdColumn));

                        // Has data?
                        if (sessionSpeakerJoinsCollection == null) {

                            // Initialize session speaker join
                            sessionSpeakerJoinsCollection = new ArrayList();

                        }

                        // Get nested sessions
                        ArrayList nestedSessionsCollection =
                                (ArrayList) nestedSessions.get(cursor.getLong(sessionIdColumn));

                        // Has data?
                        if (nestedSessionsCollection == null) {

                            // Initialize nested sessions
                            nestedSessionsCollection = new ArrayList();

                        }

                        // Parent session
                        SessionDB parentSession = null;

                        // Has session by id?
                        if (!cursor.isNull(agendaSessionParentIdColumn)) {

                            // Initialize parent session
                            parentSession =
                                    (SessionDB) sessionsById.get(cursor.getLong(agendaSessionParentIdColumn));
                        }

                        // Initialize session
                        SessionWithFullDataDB relation = new SessionWithFullDataDB(session, eventDay

                                // Nested categories
                                , nestedAgendaSessionsCollection,

                                // My event session
                                mySession,

                                // Session attendance
                                sessionAttendance,

                                // Speakers
                                speakersCollection,

                                // Speaker categories
                                speakerCategoriesCollection,

                                // Session speaker join
                                sessionSpeakerJoinsCollection,

                                // Nested sessions
                                nestedSessionsCollection,

                                // Parent session
                                parentSession);

                        // Add object
                        items.add(relation);
                    }

                    // As in the other path, the list holds one entry per row, including rows whose
                    // session came out null because all 28 session columns were NULL. The return
                    // happens before the finally block closes the cursor, and the closed cursor is
                    // not used afterwards.
                    return items;
                } finally {

                    // Close
                    cursor.close();
                }
            }
            // Any kind other than 0, negative values included, ends up here.
            default:
                // buildSessionList opens its own cursor on the same query, so this path runs the
                // query afresh and shares no maps or objects with the case 0 block.
                return buildSessionList();
        }
    }
}
