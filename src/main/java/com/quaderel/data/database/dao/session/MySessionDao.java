/*
 * Reads and writes the my_sessions table, which holds bare session ids, and fills LongSparseArray
 * maps with rows from the event_days, my_sessions, sessions, session_tickets,
 * sessions_attendances, session_speaker_join, speaker_categories and speakers tables. Every method
 * works through the one RoomDatabase passed to the constructor. The write methods here open a
 * transaction with beginTransaction, setTransactionSuccessful and endTransaction, so a throw
 * before the success mark rolls that transaction back. The two static helpers build on the
 * instance methods. replaceForEvent clears an event's rows and reinserts ids taken from SessionDB
 * objects, and applyAttendanceChanges turns each attendance action into an insert-if-missing or a
 * delete. Each load method expects its map to be keyed in advance by the ids to look up, splits
 * maps above 999 keys into chunks that are loaded recursively, and then either replaces a key's
 * value or appends to the list already stored under that key.
 */
package com.quaderel.data.database.dao.session;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.agenda.AgendaTagDB;


import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.session.AgendaSessionTicketDB;
import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.session.SessionDB;
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;
import com.quaderel.data.database.model.speaker.SpeakerDB;

import app.db.AttachmentDb;

import io.reactivex.Single;

import app.pelravan.dao.RoomQueryHelpers;

import app.domain.attendance.SessionAttendanceDomainModel;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.BaseEntityDao;

import app.database.insertion.MultiEntityInsertionAdapter;

/**
 * Extends BaseEntityDao and overrides its entity hooks (insertEntity, insertEntities,
 * insertIfMissing, insertNewEntities, getIdOf, getIds), so each of them runs through the adapters
 * held here inside a transaction on __db.
 */
public final class MySessionDao extends BaseEntityDao {
    /**
     * The database that every query and transaction here runs on. The adapters and prepared
     * statements below are built on this same instance, so they share its connection and
     * transaction state.
     */
    public final RoomDatabase __db;
    /**
     * Used only by getIdOf and getIds, which return the row ids that its insert calls give back.
     */
    public final MultiEntityInsertionAdapter __insertionAdapterOfMySessionDB;
    /**
     * Holds variant 1 of MySessionAdapter. insertEntity and insertEntities pass their entities to
     * its handle and handleMultiple methods.
     */
    public final MySessionAdapter __deletionAdapterOfMySessionDB;
    /**
     * Shared delete statement whose single parameter replaceForEvent binds to an event id. Each
     * acquire must be paired with a release so the statement can be reused.
     */
    public final MySessionDeleteStatement __preparedStmtOfDeleteByEvent;
    /**
     * Shared delete statement whose single parameter deleteMySessionById binds to a session id. It
     * follows the same acquire and release pairing as the by-event statement.
     */
    public final MySessionDeleteStatement __preparedStmtOfDeleteBySession;

    /**
     * Builds every adapter and statement up front against the given database, so later calls only
     * acquire or reuse them. The 0 and 1 arguments select which variant of MySessionAdapter and
     * MySessionDeleteStatement each field holds.
     */
    public MySessionDao(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMySessionDB = new MultiEntityInsertionAdapter(this, __db, 22);
        // variant 0 is created but never stored
        new MySessionAdapter(__db, 0);
        this.__deletionAdapterOfMySessionDB = new MySessionAdapter(__db, 1);
        this.__preparedStmtOfDeleteByEvent = new MySessionDeleteStatement(__db, 0);
        this.__preparedStmtOfDeleteBySession = new MySessionDeleteStatement(__db, 1);
    }

    /**
     * Deletes the event's rows through the by-event statement, then inserts one MySessionDB per
     * SessionDB id. The delete commits in its own transaction before insertNewEntities opens
     * another. Between the two, a reader can see the event with no rows, and a failure in the
     * insert leaves the delete in place. With an empty list the delete still runs and nothing is
     * inserted. Sessions with ids 10 and 12 become MySessionDB(10) and MySessionDB(12).
     */
    public static void replaceForEvent(final MySessionDao dao, final int eventId,
            @NonNull final List<SessionDB> sessions) {
        final RoomDatabase _db = dao.__db;
        // Room check that throws if this is called while a suspending transaction is in progress.
        // It runs before acquire, so a failing call never takes out the shared statement.
        _db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _statement = dao.__preparedStmtOfDeleteByEvent;
        // acquire hands out the shared compiled statement. The finally block releases it even if
        // the delete throws, so later callers can reuse it.
        final SupportSQLiteStatement _stmt = _statement.acquire();
        // Parameter 1 is the statement's only placeholder and is set to the event id.
        _stmt.bindLong(1, eventId);
        // Begun after binding. If executeUpdateDelete throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the delete back.
        _db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of affected rows, which is not used here.
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
            _statement.release(_stmt);
        }
        // Presized to the input count. One entry is made per SessionDB, duplicates included; how
        // duplicate ids are treated is left to insertNewEntities.
        final ArrayList<MySessionDB> mySessions = new ArrayList<>(sessions.size());
        for (SessionDB session : sessions) {
            mySessions.add(new MySessionDB(session.id));
        }
        // Goes through the overridden insertNewEntities, which runs the base class logic inside a
        // fresh transaction.
        dao.insertNewEntities(mySessions);
    }

    /**
     * Replays attendance actions onto my_sessions in list order: "insert" adds the session id
     * unless present, "delete" removes it, and any other actionType is ignored. Each step commits
     * in its own transaction, so a throw partway keeps the earlier steps. Order matters for
     * repeated ids: insert then delete for session 9 leaves 9 absent, while delete then insert
     * leaves it present.
     */
    public static void applyAttendanceChanges(final MySessionDao dao,
            @NonNull final List<SessionAttendanceDomainModel> attendances) {
        for (SessionAttendanceDomainModel attendance : attendances) {
            final String actionType = attendance.actionType;
            // Intrinsics.areEqual compares with null-safe equality, so a null actionType matches
            // neither literal instead of throwing.
            final boolean isInsert = Intrinsics.areEqual(actionType, "insert");
            final int sessionId = attendance.agendaSessionId;
            if (isInsert) {
                // The override below wraps the base class insertIfMissing in its own transaction.
                // continue skips the delete test for this item.
                dao.insertIfMissing(new MySessionDB(sessionId));
                continue;
            }
            if (Intrinsics.areEqual(actionType, "delete")) {
                // Binds the session id into the by-session statement and runs it in its own
                // transaction.
                dao.deleteMySessionById(sessionId);
            }
        }
    }

    @Override
    public final void insertEntity(final Object o) {
        final MySessionDB mySession = (MySessionDB) o;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfMySessionDB.handle(mySession);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(final ArrayList mySessions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfMySessionDB.handleMultiple(mySessions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns a lazy Single rather than a list. The bound query is handed to SessionListCallable,
     * and RxRoom runs it when the Single is subscribed, not when this method is called.
     */
    public final Single getSessionsForEvent(final int eventId) {
        // Both joins are LEFT, but the WHERE on components.eventId drops any my_sessions row whose
        // session or component is missing, because a NULL eventId never equals the parameter. In
        // effect, only ids tied to a session in the event produce rows.
        final String _sql = "SELECT sessions.* FROM my_sessions LEFT JOIN sessions ON sessions.session_id = my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?";
        // The argument count of 1 matches the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        return RxRoom.createSingle(new SessionListCallable(this, _statement, 0));
    }

    /**
     * Runs on the calling thread and returns the distinct ids in my_sessions that belong to a
     * session of the event. Example: my_sessions holds 5, 5 and 7, session 5 sits under a
     * component of event 3, and session 7 under event 4. eventId 3 then returns [5], listed once
     * because of DISTINCT.
     */
    public final ArrayList getSessionIdsForEvent(final int eventId) {
        // The EXISTS subquery is correlated on sessions.session_id = my_sessions.sessionId, so a
        // row is kept only if some session with that id sits under a component of the event.
        // Unlike a join, it cannot multiply rows.
        final String _sql = "SELECT DISTINCT sessionId FROM my_sessions WHERE EXISTS (SELECT session_id FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id  WHERE components.eventId=? AND sessions.session_id = my_sessions.sessionId)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        __db.assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the cursor into memory first, and null means no
        // cancellation signal. The cursor is read directly and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getCount presizes the list to the row count, which after DISTINCT equals the number
            // of ids returned.
            final ArrayList<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // A NULL sessionId is kept as a null element, so callers that unbox the result as
                // ints must allow for null.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the RoomSQLiteQuery to Room's shared pool after the cursor has been closed.
            _statement.release();
        }
    }

    /**
     * Deletes by session id through the shared prepared statement inside its own transaction. The
     * statement is released in finally whether the delete succeeds or throws, and a failed delete
     * is rolled back.
     */
    public final void deleteMySessionById(final int sessionId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySession.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBySession.release(_stmt);
        }
    }

    @Override
    public final void insertIfMissing(final Object o) {
        final MySessionDB session = (MySessionDB) o;
        __db.beginTransaction();
        try {
            // MySessionDao.super selects BaseEntityDao's implementation. Calling
            // this.insertIfMissing here would re-enter this override without end.
            MySessionDao.super.insertIfMissing(session);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(final List sessions) {
        __db.beginTransaction();
        try {
            MySessionDao.super.insertNewEntities(sessions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(final Object o) {
        final MySessionDB entity = (MySessionDB) o;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfMySessionDB.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            // Returning inside try still runs the finally, so endTransaction commits after the
            // value is computed. A throw from the insert skips setTransactionSuccessful and rolls
            // the insert back.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List getIds(final List entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfMySessionDB.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Fills each key of the map with the EventDayDB whose event_day_id equals that key, replacing
     * the value the caller seeded. Keys with no matching row keep whatever value they had.
     */
    public final void loadEventDays(@NonNull final LongSparseArray<EventDayDB> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // SQLite's default limit on bound parameters is 999, so larger maps are split into chunks.
        // With 2500 keys the loop makes chunks of 999, 999 and 502, and each is small enough to go
        // straight to the query path in one recursive call.
        if (_map.size() > 999) {
            // Presized to 999, the most keys one chunk will hold.
            LongSparseArray<EventDayDB> _tmpInnerMap = new LongSparseArray<EventDayDB>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _bindIndex = 0;
            while (_bindIndex < _limit) {
                // Copies key and current value in index order. The loop reads _map by index while
                // putAll writes back into it. Indices stay valid because each chunk only holds
                // keys that _map already has, so putAll replaces values without shifting
                // positions.
                _tmpInnerMap.put(_map.keyAt(_bindIndex), _map.valueAt(_bindIndex));
                _mapIndex++;
                _bindIndex++;
                if (_mapIndex == 999) {
                    loadEventDays(_tmpInnerMap);
                    // The recursive call replaces values in the chunk map, not in _map, so they
                    // are copied back here. The list-valued loaders skip this step because they
                    // append to list objects that both maps share.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<EventDayDB>(999);
                    _mapIndex = 0;
                }
            }
            // Flushes the last partial chunk. It is skipped when the key count is an exact
            // multiple of 999, as with 1998 keys.
            if (_mapIndex > 0) {
                loadEventDays(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds the IN list with one placeholder per key, and its result is used as the
        // placeholder count for the statement below.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `event_day_id`,`eventId`,`date` FROM `event_days` WHERE `event_day_id` IN (", _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        // The 0 is the number of parameters before the IN list, so every argument comes from the
        // keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys through the helper, carrying the index it returns into the next call so
        // each key gets its own 1-based parameter slot.
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_day_id");
            // getColumnIndex returns -1 instead of throwing when the key column is missing from
            // the result. The method then returns and leaves the map untouched.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_day_id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose key is not in the map are skipped. If a key were returned twice, the
                // later row's EventDayDB would replace the earlier one.
                if (_map.containsKey(_tmpKey)) {
                    final int _tmpEventDayId;
                    _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                    final int _tmpEventId;
                    _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    final String _tmpDate;
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                    // The key and the first constructor argument both come from event_day_id, read
                    // as a long for the map and as an int for the object.
                    _map.put(_tmpKey, new EventDayDB(_tmpEventDayId,_tmpEventId,_tmpDate));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Records which keys have a my_sessions row: each present key gets a MySessionDB built from
     * its sessionId, and absent keys keep the value the caller seeded.
     */
    public final void loadMySessions(@NonNull final LongSparseArray<MySessionDB> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Uses the same 999-key chunking as loadEventDays, including the putAll copy back, because
        // the values here are replaced rather than appended to.
        if (_map.size() > 999) {
            LongSparseArray<MySessionDB> _tmpInnerMap = new LongSparseArray<MySessionDB>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _bindIndex = 0;
            while (_bindIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_bindIndex), _map.valueAt(_bindIndex));
                _mapIndex++;
                _bindIndex++;
                if (_mapIndex == 999) {
                    loadMySessions(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<MySessionDB>(999);
                    _mapIndex = 0;
                }
            }
            if (_mapIndex > 0) {
                loadMySessions(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `sessionId` FROM `my_sessions` WHERE `sessionId` IN (", _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key and the stored id are the same column, so _itemKeyIndex and
            // _cursorIndexOfSessionId refer to one column.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfSessionId);
                    // Replaces the seeded value for this key. A repeated sessionId row would only
                    // overwrite it with an object built from the same id.
                    _map.put(_tmpKey, new MySessionDB(_tmpId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends session_speaker_join rows to the list stored under each session id. The caller must
     * put an ArrayList under every key first, because rows whose key has no list are dropped.
     * Existing list contents are kept, so calling twice with the same lists adds each row twice.
     */
    public final void loadSessionSpeakerJoins(
            @NonNull final LongSparseArray<ArrayList<SessionSpeakerJoinDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Chunks of 999 keys share the caller's ArrayList objects, so rows appended in the
        // recursive call already land in _map and no copy back is needed.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<SessionSpeakerJoinDB>> _tmpInnerMap = new LongSparseArray<ArrayList<SessionSpeakerJoinDB>>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _bindIndex = 0;
            while (_bindIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_bindIndex), _map.valueAt(_bindIndex));
                _mapIndex++;
                _bindIndex++;
                if (_mapIndex == 999) {
                    loadSessionSpeakerJoins(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<SessionSpeakerJoinDB>>(999);
                    _mapIndex = 0;
                }
            }
            if (_mapIndex > 0) {
                loadSessionSpeakerJoins(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Filters by sessionId and gives no ORDER BY, so a session with three speaker rows gets
        // three SessionSpeakerJoinDB objects appended in cursor order.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `speakerId`,`sessionId`,`speakerCategoryId`,`componentId`,`order` FROM `session_speaker_join` WHERE `sessionId` IN (", _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfSpeakerCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerCategoryId");
            final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // get returns null for a key that was never seeded with a list, and such rows are
                // skipped instead of a new list being created.
                final ArrayList<SessionSpeakerJoinDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final SessionSpeakerJoinDB _item_1;
                    final String _tmpSpeakerId;
                    _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                    final int _tmpSessionId;
                    _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
                    final int _tmpSpeakerCategoryId;
                    _tmpSpeakerCategoryId = _cursor.getInt(_cursorIndexOfSpeakerCategoryId);
                    final int _tmpComponentId;
                    _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    // speakerId is read as a String while the other ids are ints, matching the
                    // constructor's parameter types.
                    _item_1 = new SessionSpeakerJoinDB(_tmpSpeakerId,_tmpSessionId,_tmpSpeakerCategoryId,_tmpComponentId,_tmpOrder);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends the session_tickets rows for each agendaSessionId to the list seeded under that key.
     * Chunking and list sharing work as in loadSessionSpeakerJoins.
     */
    public final void loadSessionTickets(
            @NonNull final LongSparseArray<ArrayList<AgendaSessionTicketDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<AgendaSessionTicketDB>> _tmpInnerMap = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _bindIndex = 0;
            while (_bindIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_bindIndex), _map.valueAt(_bindIndex));
                _mapIndex++;
                _bindIndex++;
                if (_mapIndex == 999) {
                    loadSessionTickets(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<AgendaSessionTicketDB>>(999);
                    _mapIndex = 0;
                }
            }
            if (_mapIndex > 0) {
                loadSessionTickets(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // price, quantity and ticketsLeft are read with getInt, and currency is read as its own
        // String, so the price is carried as a whole number next to the currency value.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency` FROM `session_tickets` WHERE `agendaSessionId` IN (", _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key is agendaSessionId, the ticket's session, not session_ticket_id, so several
            // tickets can land under one key.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "agendaSessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_ticket_id");
            final int _cursorIndexOfAgendaSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTicketsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketsLeft");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Tickets whose key has no seeded list are ignored. A session with two tickets
                // gets two objects appended to its list.
                final ArrayList<AgendaSessionTicketDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final AgendaSessionTicketDB _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpAgendaSessionId;
                    _tmpAgendaSessionId = _cursor.getInt(_cursorIndexOfAgendaSessionId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final int _tmpPrice;
                    _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                    final int _tmpQuantity;
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                    final int _tmpTicketsLeft;
                    _tmpTicketsLeft = _cursor.getInt(_cursorIndexOfTicketsLeft);
                    final String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    _item_1 = new AgendaSessionTicketDB(_tmpId,_tmpAgendaSessionId,_tmpName,_tmpDescription,_tmpPrice,_tmpQuantity,_tmpTicketsLeft,_tmpCurrency);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Groups child sessions under their parent. Each row's agendaSessionParentId picks the seeded
     * list it is appended to, so the keys are parent session ids, not the ids of the sessions
     * returned. A parent with no children keeps its list unchanged.
     */
    public final void loadSessionsByParent(
            @NonNull final LongSparseArray<ArrayList<SessionDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<SessionDB>> _tmpInnerMap = new LongSparseArray<ArrayList<SessionDB>>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _bindIndex = 0;
            while (_bindIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_bindIndex), _map.valueAt(_bindIndex));
                _mapIndex++;
                _bindIndex++;
                if (_mapIndex == 999) {
                    loadSessionsByParent(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<SessionDB>>(999);
                    _mapIndex = 0;
                }
            }
            if (_mapIndex > 0) {
                loadSessionsByParent(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects every SessionDB column, including the flattened path_* and place_* columns that
        // rebuild the two AgendaTagDB values. The IN filter never matches a NULL
        // agendaSessionParentId, so sessions without a parent never appear here.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `session_id`,`agendaComponentId`,`eventId`,`agendaSessionParentId`,`name`,`description`,`timeStart`,`timeEnd`,`order`,`registration`,`registrationLimit`,`nfc`,`alreNorEnabled`,`qrCode`,`eventDayId`,`agendaRatingOn`,`videoCallUrl`,`attendButtonHidden`,`path_id`,`path_value`,`path_hex`,`path_eventId`,`path_order`,`place_id`,`place_value`,`place_hex`,`place_eventId`,`place_order` FROM `sessions` WHERE `agendaSessionParentId` IN (", _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "agendaSessionParentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfAgendaSessionParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionParentId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
            final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
            final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
            final int _cursorIndexOfAlreNorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
            final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
            final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
            final int _cursorIndexOfAttendButtonHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "attendButtonHidden");
            final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
            final int _cursorIndexOfPathValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
            final int _cursorIndexOfPathHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
            final int _cursorIndexOfPathEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
            final int _cursorIndexOfPathOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "path_order");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfPlaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
            final int _cursorIndexOfPlaceHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
            final int _cursorIndexOfPlaceEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
            final int _cursorIndexOfPlaceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_order");
            while (_cursor.moveToNext()) {
                // Read as a long only to find the list. The same column is read again below into
                // the nullable parent field.
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<SessionDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final SessionDB _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpAgendaComponentId;
                    _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                    final int _tmpEventId;
                    _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    final Integer _tmpAgendaSessionParentId;
                    // Kept as a nullable Integer to match SessionDB, even though the IN filter
                    // means it is set on every row this method reads.
                    if (_cursor.isNull(_cursorIndexOfAgendaSessionParentId)) {
                        _tmpAgendaSessionParentId = null;
                    } else {
                        _tmpAgendaSessionParentId = _cursor.getInt(_cursorIndexOfAgendaSessionParentId);
                    }
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final long _tmpTimeStart;
                    _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                    final long _tmpTimeEnd;
                    _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final Boolean _tmpRegistration;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfRegistration)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                    }
                    // registration is a three-state Boolean: NULL stays null, 0 becomes false, and
                    // any other integer, such as 1 or 2, becomes true.
                    _tmpRegistration = _tmp == null ? null : _tmp != 0;
                    final Integer _tmpRegistrationLimit;
                    if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                        _tmpRegistrationLimit = null;
                    } else {
                        _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                    }
                    // nfc, alreNorEnabled, agendaRatingOn and attendButtonHidden are plain
                    // booleans stored as integers: 0 is false and any non-zero value is true.
                    final boolean _tmpNfc;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
                    _tmpNfc = _tmp_1 != 0;
                    final boolean _tmpAlreNorEnabled;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfAlreNorEnabled);
                    _tmpAlreNorEnabled = _tmp_2 != 0;
                    final String _tmpQrCode;
                    _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                    final int _tmpEventDayId;
                    _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                    final boolean _tmpAgendaRatingOn;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
                    _tmpAgendaRatingOn = _tmp_3 != 0;
                    final String _tmpVideoCallUrl;
                    _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                    final boolean _tmpAttendButtonHidden;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfAttendButtonHidden);
                    _tmpAttendButtonHidden = _tmp_4 != 0;
                    final AgendaTagDB _tmpPath;
                    // The path tag is null only when all five path_* columns are NULL. If any one
                    // is set, for example path_id but not path_hex, a tag is still built from
                    // whatever the columns hold.
                    if (_cursor.isNull(_cursorIndexOfPathId) && _cursor.isNull(_cursorIndexOfPathValue) && _cursor.isNull(_cursorIndexOfPathHex) && _cursor.isNull(_cursorIndexOfPathEventId) && _cursor.isNull(_cursorIndexOfPathOrder)) {
                        _tmpPath = null;
                    } else {
                        final int _tmpId_1;
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfPathId);
                        final String _tmpValue;
                        _tmpValue = _cursor.getString(_cursorIndexOfPathValue);
                        final String _tmpHex;
                        _tmpHex = _cursor.getString(_cursorIndexOfPathHex);
                        final int _tmpEventId_1;
                        _tmpEventId_1 = _cursor.getInt(_cursorIndexOfPathEventId);
                        final int _tmpOrder_1;
                        _tmpOrder_1 = _cursor.getInt(_cursorIndexOfPathOrder);
                        _tmpPath = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1,_tmpOrder_1);
                    }
                    final AgendaTagDB _tmpPlace;
                    // The same all-NULL rule applies to the place tag, checked independently, so a
                    // session can have a path without a place or the reverse.
                    if (_cursor.isNull(_cursorIndexOfPlaceId) && _cursor.isNull(_cursorIndexOfPlaceValue) && _cursor.isNull(_cursorIndexOfPlaceHex) && _cursor.isNull(_cursorIndexOfPlaceEventId) && _cursor.isNull(_cursorIndexOfPlaceOrder)) {
                        _tmpPlace = null;
                    } else {
                        final int _tmpId_2;
                        _tmpId_2 = _cursor.getInt(_cursorIndexOfPlaceId);
                        final String _tmpValue_1;
                        _tmpValue_1 = _cursor.getString(_cursorIndexOfPlaceValue);
                        final String _tmpHex_1;
                        _tmpHex_1 = _cursor.getString(_cursorIndexOfPlaceHex);
                        final int _tmpEventId_2;
                        _tmpEventId_2 = _cursor.getInt(_cursorIndexOfPlaceEventId);
                        final int _tmpOrder_2;
                        _tmpOrder_2 = _cursor.getInt(_cursorIndexOfPlaceOrder);
                        _tmpPlace = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2,_tmpOrder_2);
                    }
                    // The constructor order differs from the SELECT order: path and place come
                    // before eventDayId. A new column must be placed to match the constructor, not
                    // the query.
                    _item_1 = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpAgendaSessionParentId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl,_tmpAttendButtonHidden);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each seeded key's value with the SessionDB whose session_id equals that key,
     * leaving keys without a row as they were. Column decoding is the same as in
     * loadSessionsByParent, but this method keys on the session's own id and stores one object per
     * key instead of appending to lists.
     */
    public final void loadSessionsById(
            @NonNull final LongSparseArray<SessionDB> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Values are replaced in the chunk maps, so each chunk is copied back with putAll, as in
        // loadEventDays.
        if (_map.size() > 999) {
            LongSparseArray<SessionDB> _tmpInnerMap = new LongSparseArray<SessionDB>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _bindIndex = 0;
            while (_bindIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_bindIndex), _map.valueAt(_bindIndex));
                _mapIndex++;
                _bindIndex++;
                if (_mapIndex == 999) {
                    loadSessionsById(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<SessionDB>(999);
                    _mapIndex = 0;
                }
            }
            if (_mapIndex > 0) {
                loadSessionsById(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `session_id`,`agendaComponentId`,`eventId`,`agendaSessionParentId`,`name`,`description`,`timeStart`,`timeEnd`,`order`,`registration`,`registrationLimit`,`nfc`,`alreNorEnabled`,`qrCode`,`eventDayId`,`agendaRatingOn`,`videoCallUrl`,`attendButtonHidden`,`path_id`,`path_value`,`path_hex`,`path_eventId`,`path_order`,`place_id`,`place_value`,`place_hex`,`place_eventId`,`place_order` FROM `sessions` WHERE `session_id` IN (", _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "session_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfAgendaSessionParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionParentId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
            final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
            final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
            final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
            final int _cursorIndexOfAlreNorEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
            final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
            final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
            final int _cursorIndexOfAttendButtonHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "attendButtonHidden");
            final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
            final int _cursorIndexOfPathValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
            final int _cursorIndexOfPathHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
            final int _cursorIndexOfPathEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
            final int _cursorIndexOfPathOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "path_order");
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfPlaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
            final int _cursorIndexOfPlaceHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
            final int _cursorIndexOfPlaceEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
            final int _cursorIndexOfPlaceOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "place_order");
            while (_cursor.moveToNext()) {
                // Unlike the other loaders, this one skips rows with a NULL key column before
                // calling getLong on it.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Only requested keys are filled. Because the key is session_id, each key
                    // matches at most one row as long as session_id is unique.
                    if (_map.containsKey(_tmpKey)) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpAgendaComponentId;
                        _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                        final int _tmpEventId;
                        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                        final Integer _tmpAgendaSessionParentId;
                        if (_cursor.isNull(_cursorIndexOfAgendaSessionParentId)) {
                            _tmpAgendaSessionParentId = null;
                        } else {
                            _tmpAgendaSessionParentId = _cursor.getInt(_cursorIndexOfAgendaSessionParentId);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final long _tmpTimeStart;
                        _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
                        final long _tmpTimeEnd;
                        _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final Boolean _tmpRegistration;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfRegistration)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                        }
                        _tmpRegistration = _tmp == null ? null : _tmp != 0;
                        final Integer _tmpRegistrationLimit;
                        if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                            _tmpRegistrationLimit = null;
                        } else {
                            _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                        }
                        final boolean _tmpNfc;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
                        _tmpNfc = _tmp_1 != 0;
                        final boolean _tmpAlreNorEnabled;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAlreNorEnabled);
                        _tmpAlreNorEnabled = _tmp_2 != 0;
                        final String _tmpQrCode;
                        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                        final int _tmpEventDayId;
                        _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                        final boolean _tmpAgendaRatingOn;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
                        _tmpAgendaRatingOn = _tmp_3 != 0;
                        final String _tmpVideoCallUrl;
                        _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                        final boolean _tmpAttendButtonHidden;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfAttendButtonHidden);
                        _tmpAttendButtonHidden = _tmp_4 != 0;
                        final AgendaTagDB _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPathId) && _cursor.isNull(_cursorIndexOfPathValue) && _cursor.isNull(_cursorIndexOfPathHex) && _cursor.isNull(_cursorIndexOfPathEventId) && _cursor.isNull(_cursorIndexOfPathOrder)) {
                            _tmpPath = null;
                        } else {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfPathId);
                            final String _tmpValue;
                            _tmpValue = _cursor.getString(_cursorIndexOfPathValue);
                            final String _tmpHex;
                            _tmpHex = _cursor.getString(_cursorIndexOfPathHex);
                            final int _tmpEventId_1;
                            _tmpEventId_1 = _cursor.getInt(_cursorIndexOfPathEventId);
                            final int _tmpOrder_1;
                            _tmpOrder_1 = _cursor.getInt(_cursorIndexOfPathOrder);
                            _tmpPath = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1,_tmpOrder_1);
                        }
                        final AgendaTagDB _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlaceId) && _cursor.isNull(_cursorIndexOfPlaceValue) && _cursor.isNull(_cursorIndexOfPlaceHex) && _cursor.isNull(_cursorIndexOfPlaceEventId) && _cursor.isNull(_cursorIndexOfPlaceOrder)) {
                            _tmpPlace = null;
                        } else {
                            final int _tmpId_2;
                            _tmpId_2 = _cursor.getInt(_cursorIndexOfPlaceId);
                            final String _tmpValue_1;
                            _tmpValue_1 = _cursor.getString(_cursorIndexOfPlaceValue);
                            final String _tmpHex_1;
                            _tmpHex_1 = _cursor.getString(_cursorIndexOfPlaceHex);
                            final int _tmpEventId_2;
                            _tmpEventId_2 = _cursor.getInt(_cursorIndexOfPlaceEventId);
                            final int _tmpOrder_2;
                            _tmpOrder_2 = _cursor.getInt(_cursorIndexOfPlaceOrder);
                            _tmpPlace = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2,_tmpOrder_2);
                        }
                        // put replaces the seeded value. The key and the first constructor
                        // argument come from the same session_id column.
                        _map.put(_tmpKey, new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpAgendaSessionParentId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl,_tmpAttendButtonHidden));
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each seeded agendaSessionId key with a SessionAttendanceDB from sessions_attendances,
     * replacing its value. When several rows share a session id, the last row the cursor returns
     * wins, because each put overwrites the one before.
     */
    public final void loadSessionAttendances(
            @NonNull final LongSparseArray<SessionAttendanceDB> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Chunked with the putAll copy back, because these values are replaced rather than
        // appended to.
        if (_map.size() > 999) {
            LongSparseArray<SessionAttendanceDB> _tmpInnerMap = new LongSparseArray<SessionAttendanceDB>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _bindIndex = 0;
            while (_bindIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_bindIndex), _map.valueAt(_bindIndex));
                _mapIndex++;
                _bindIndex++;
                if (_mapIndex == 999) {
                    loadSessionAttendances(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<SessionAttendanceDB>(999);
                    _mapIndex = 0;
                }
            }
            if (_mapIndex > 0) {
                loadSessionAttendances(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `agendaSessionId`,`actionType`,`eventId`,`updatedAt`,`userId` FROM `sessions_attendances` WHERE `agendaSessionId` IN (", _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing when the key column is missing from
            // the result. The method then returns and leaves the map untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "agendaSessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfAgendaSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final int _tmpAgendaSessionId;
                    _tmpAgendaSessionId = _cursor.getInt(_cursorIndexOfAgendaSessionId);
                    final String _tmpActionType;
                    _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                    final int _tmpEventId;
                    _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    final String _tmpUpdatedAt;
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                    final String _tmpUserId;
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    // The constructor takes eventId before actionType, unlike the SELECT order.
                    // The session id is stored both as the map key and inside the object.
                    _map.put(_tmpKey, new SessionAttendanceDB(_tmpAgendaSessionId,_tmpEventId,_tmpActionType,_tmpUpdatedAt,_tmpUserId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each seeded session list the speaker categories reached through
     * session_speaker_join. A session joined to the same category through two speakers gets that
     * category twice, since nothing removes duplicates.
     */
    public final void loadSpeakerCategories(
            @NonNull final LongSparseArray<ArrayList<SpeakerCategoryDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<SpeakerCategoryDB>> _tmpInnerMap = new LongSparseArray<ArrayList<SpeakerCategoryDB>>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _bindIndex = 0;
            while (_bindIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_bindIndex), _map.valueAt(_bindIndex));
                _mapIndex++;
                _bindIndex++;
                if (_mapIndex == 999) {
                    loadSpeakerCategories(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<SpeakerCategoryDB>>(999);
                    _mapIndex = 0;
                }
            }
            if (_mapIndex > 0) {
                loadSpeakerCategories(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The INNER JOIN drops junction rows whose speakerCategoryId has no speaker_categories
        // row, so such rows add nothing. The junction's sessionId is selected last to serve as the
        // key.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `speaker_categories`.`id` AS `id`,`speaker_categories`.`title` AS `title`,`speaker_categories`.`order` AS `order`,`speaker_categories`.`visibleOnList` AS `visibleOnList`,`speaker_categories`.`visibleInDetails` AS `visibleInDetails`,_junction.`sessionId` FROM `session_speaker_join` AS _junction INNER JOIN `speaker_categories` ON (_junction.`speakerCategoryId` = `speaker_categories`.`id`) WHERE _junction.`sessionId` IN (", _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // There is no -1 check here, unlike the single-table loaders. Each column is looked up
            // with getColumnIndexOrThrow, which throws if the result lacks it.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfVisibleOnList = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleOnList");
            final int _cursorIndexOfVisibleInDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleInDetails");
            while (_cursor.moveToNext()) {
                // column 5 is _junction.sessionId
                final long _tmpKey;
                // This position follows from the five aliased category columns at 0 to 4. Adding a
                // selected column before the junction column means updating this index as well.
                _tmpKey = _cursor.getLong(5);
                final ArrayList<SpeakerCategoryDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final SpeakerCategoryDB _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpTitle;
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final boolean _tmpVisibleOnList;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfVisibleOnList);
                    _tmpVisibleOnList = _tmp != 0;
                    final boolean _tmpVisibleInDetails;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfVisibleInDetails);
                    _tmpVisibleInDetails = _tmp_1 != 0;
                    // title is the first constructor argument and id the second, the reverse of
                    // the SELECT order.
                    _item_1 = new SpeakerCategoryDB(_tmpTitle,_tmpId,_tmpOrder,_tmpVisibleOnList,_tmpVisibleInDetails);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each seeded session list the speakers linked through session_speaker_join, in
     * cursor order. A speaker listed twice for one session appears twice, and junction rows
     * without a matching speaker are dropped by the INNER JOIN.
     */
    public final void loadSpeakers(@NonNull final LongSparseArray<ArrayList<SpeakerDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<SpeakerDB>> _tmpInnerMap = new LongSparseArray<ArrayList<SpeakerDB>>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _bindIndex = 0;
            while (_bindIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_bindIndex), _map.valueAt(_bindIndex));
                _mapIndex++;
                _bindIndex++;
                if (_mapIndex == 999) {
                    loadSpeakers(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<SpeakerDB>>(999);
                    _mapIndex = 0;
                }
            }
            if (_mapIndex > 0) {
                loadSpeakers(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the 17 speaker columns, attachment fields included, then the junction sessionId
        // as the key. The IN filter applies to the junction, so only requested sessions are
        // joined.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `speakers`.`speaker_id` AS `speaker_id`,`speakers`.`speakerComponentId` AS `speakerComponentId`,`speakers`.`uuid` AS `uuid`,`speakers`.`order` AS `order`,`speakers`.`firstName` AS `firstName`,`speakers`.`lastName` AS `lastName`,`speakers`.`vip` AS `vip`,`speakers`.`position` AS `position`,`speakers`.`company` AS `company`,`speakers`.`attachment_id` AS `attachment_id`,`speakers`.`attachment_fileUrl` AS `attachment_fileUrl`,`speakers`.`attachment_thumbnail200Url` AS `attachment_thumbnail200Url`,`speakers`.`attachment_thumbnail750Url` AS `attachment_thumbnail750Url`,`speakers`.`attachment_contentType` AS `attachment_contentType`,`speakers`.`attachment_height` AS `attachment_height`,`speakers`.`attachment_width` AS `attachment_width`,`speakers`.`attachment_size` AS `attachment_size`,_junction.`sessionId` FROM `session_speaker_join` AS _junction INNER JOIN `speakers` ON (_junction.`speakerId` = `speakers`.`speaker_id`) WHERE _junction.`sessionId` IN (", _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
            final int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
            while (_cursor.moveToNext()) {
                // column 17 is _junction.sessionId
                final long _tmpKey;
                // The seventeen speaker columns fill positions 0 to 16, which puts the key at 17.
                // Any edit to the column list before it must change this index.
                _tmpKey = _cursor.getLong(17);
                final ArrayList<SpeakerDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final SpeakerDB _item_1;
                    final String _tmpSpeakerId;
                    _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                    final int _tmpSpeakerComponentId;
                    _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                    final String _tmpUuid;
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final String _tmpFirstName;
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    final String _tmpLastName;
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    final boolean _tmpVip;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfVip);
                    // vip follows the integer rule used for the other flags: 0 is false and
                    // non-zero is true.
                    _tmpVip = _tmp != 0;
                    final String _tmpPosition;
                    _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                    final String _tmpCompany;
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                    final AttachmentDb _tmpAttachment;
                    // The attachment is null only when all eight attachment_* columns are NULL.
                    // One set column, such as attachment_id alone, is enough to build an
                    // AttachmentDb.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
                        _tmpAttachment = null;
                    } else {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFileUrl;
                        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        final String _tmpThumbnail200Url;
                        _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                        final String _tmpThumbnail750Url;
                        _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final double _tmpSize;
                        // attachment_size is the one attachment field read as a double; height and
                        // width are read as ints.
                        _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                        _tmpAttachment = new AttachmentDb(_tmpId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                    }
                    // The junction's order column is not selected in this query, so each list
                    // follows cursor order. The speaker's own order field is passed through to
                    // SpeakerDB.
                    _item_1 = new SpeakerDB(_tmpSpeakerId,_tmpSpeakerComponentId,_tmpUuid,_tmpOrder,_tmpFirstName,_tmpLastName,_tmpVip,_tmpPosition,_tmpCompany,_tmpAttachment);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
