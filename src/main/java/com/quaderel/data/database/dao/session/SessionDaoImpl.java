/*
 * Loads and stores session rows through a Room database. The write methods each wrap one adapter
 * call, or the inherited batch insert, in a transaction. The fetch methods are batch relation
 * loaders: the caller fills a LongSparseArray with the ids it wants, and for list relations puts
 * an empty ArrayList under each id. It then calls one fetch method, which runs a single IN query
 * and writes or appends the matching rows back into that same map. Every method goes through the
 * one RoomDatabase held in db. No fetch method depends on another, so they can be called in any
 * order.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.database.insertion.MultiEntityInsertionAdapter;
import app.agenda.AgendaTagDB;
import app.db.AttachmentDb;
import app.database.dao.BaseEntityDao;
import app.pelravan.dao.RoomQueryHelpers;

import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.session.AgendaSessionTicketDB;
import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.session.SessionDB;
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;
import com.quaderel.data.database.model.speaker.SpeakerDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Specialises BaseEntityDao for SessionDB. It overrides the inherited insert hooks so each write
 * runs inside a transaction on db, and it adds the batch loaders that fill caller-owned maps for
 * event days, personal sessions, speaker joins, tickets, child sessions, sessions, attendances,
 * speaker categories and speakers.
 */
public final class SessionDaoImpl extends BaseEntityDao<SessionDB> {
    /**
     * The single database that every query, cursor and transaction in this class uses. Because the
     * fetch methods never begin a transaction, a caller that needs several fetches to see one
     * consistent state must open that transaction itself on this same instance.
     */
    public final RoomDatabase db;
    /**
     * Used only by getIdOf and getIds, the two write paths that hand back row ids. The other write
     * paths go through deletionAdapter or the inherited insertNewEntities.
     */
    public final MultiEntityInsertionAdapter insertionAdapter;
    /**
     * Used by insertEntity and insertEntities for writes of one session or a list of sessions. Go
     * by what those methods do with it, not by its name.
     */
    public final SessionAdapter deletionAdapter;
    /**
     * Builds the four adapters against the given database, but only two are kept in fields. The
     * integer argument picks each adapter's mode, and its meaning lives in the adapter classes.
     */
    public SessionDaoImpl(@NonNull final RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 25);
        // Created but not kept
        new SessionAdapter(database, 0);
        // The instance built with argument 1 is the one stored, and it is therefore the one
        // insertEntity and insertEntities use.
        this.deletionAdapter = new SessionAdapter(database, 1);
        // Created but not kept
        new SessionAdapter(database, 8);
    }

    /**
     * Writes one session through deletionAdapter.handle inside its own transaction. If handle
     * throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    @Override
    public void insertEntity(@NonNull final SessionDB value) {
        // Room raises an error here when called from inside a coroutine-suspending transaction.
        // Keeping this check before beginTransaction stops a blocking transaction from being
        // nested in one.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The transaction is marked successful only after handle returns. Any exception in
            // between leaves it unmarked, and it is then rolled back.
            this.deletionAdapter.handle(value);
            this.db.setTransactionSuccessful();
        } finally {
            // Runs on both paths. It commits when the transaction was marked successful and rolls
            // back otherwise, so every beginTransaction above is always paired.
            this.db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertEntity, but for a whole list passed to handleMultiple.
     * Either every session in values is written or, on an exception, none are. An empty list
     * simply opens and commits an empty transaction.
     */
    @Override
    public void insertEntities(@NonNull final ArrayList<SessionDB> values) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(values);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Runs the inherited batch insert as one all-or-nothing transaction. For example, if the third
     * of five sessions fails, the first two are rolled back with it. Unlike the other writers, it
     * does not call assertNotSuspendingTransaction first.
     */
    @Override
    public void insertNewEntities(@NonNull final List<SessionDB> sessions) {
        this.db.beginTransaction();
        try {
            // Whatever the base class does for each session happens inside this transaction. Any
            // nested transactions it opens on db join this outer one.
            super.insertNewEntities(sessions);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Inserts one session through insertionAdapter and returns the id the adapter reports, inside
     * a transaction. The result is read before setTransactionSuccessful, and endTransaction in
     * finally commits after the return value is fixed.
     */
    @Override
    public long getIdOf(@NonNull final SessionDB value) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final long _result = this.insertionAdapter.insertAndReturnId(value);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The list form of getIdOf. The returned list comes straight from insertAndReturnIdsList, so
     * its length and order are whatever that adapter produces for values.
     */
    @NonNull
    @Override
    public List<Long> getIds(@NonNull final List<SessionDB> values) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(values);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Replaces each value in _map with the EventDayDB whose event_day_id equals the key. Keys with
     * no matching row keep whatever value the caller put there, often null. The key must already
     * be present, because rows whose id is not a key are ignored.
     */
    public void fetchEventDays(
            @NonNull final androidx.collection.LongSparseArray<EventDayDB> _map) {
        // With no keys there is nothing to bind, and an IN () with zero placeholders would be
        // empty, so the method returns before building any SQL.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are split into chunks of 999 and fetched recursively
        if (_map.size() > 999) {
            // The chunks are new maps that share value objects with the outer map. Results written
            // into a chunk are copied back into _map after each recursive call.
            androidx.collection.LongSparseArray<EventDayDB> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            // Each inner map holds at most 999 keys, which keeps every IN list within SQLite's
            // classic 999 bound-parameter limit. The recursive call therefore always takes the
            // single-query path below.
            int _tmpInnerMapItemCount = 0;
            final int _limit = _map.size();
            for (int i = 0; i < _limit; i++) {
                _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
                _tmpInnerMapItemCount++;
                // Worked example with 2500 keys: the counter hits 999 at i = 998 and at i = 1997,
                // giving two full chunks, and the remaining 502 keys go through the tail call
                // after the loop. That is three queries in total.
                if (_tmpInnerMapItemCount == 999) {
                    fetchEventDays(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            if (_tmpInnerMapItemCount > 0) {
                fetchEventDays(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        // The SQL is built per call because the number of placeholders depends on the map size.
        // The helper's return value is taken as the number of keys that need binding.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `event_day_id`,`eventId`,`date` FROM `event_days` WHERE `event_day_id` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        // The keys are the only parameters, since the fixed part of the query has none, so the
        // statement is acquired with exactly as many argument slots as placeholders.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite parameter indices start at 1. Each bindLongKey call binds one key and returns the
        // next free index, so three keys land at indices 1, 2 and 3.
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        // Runs the query without a transaction. The cursor is closed in the finally block below on
        // every exit path, including the early return.
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "event_day_id");
            // The key column is looked up leniently. If it is absent, the map is left untouched
            // rather than throwing, whereas every other column below is looked up with a throwing
            // lookup.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfEventDayId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_day_id");
            final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Guards against rows for ids the caller did not ask for. Only existing keys are
                // overwritten, so the set of keys in _map never grows.
                if (_map.containsKey(_tmpKey)) {
                    final EventDayDB _item_1;
                    final int _tmpEventDayId;
                    _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                    final int _tmpEventId;
                    _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    final String _tmpDate;
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                    _item_1 = new EventDayDB(_tmpEventDayId,_tmpEventId,_tmpDate);
                    // The map entry is replaced, not mutated. If two rows carried the same key,
                    // the later row would win. This replacement is why the chunked path has to
                    // copy results back.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Marks which requested ids appear in my_sessions. Each found key's value is replaced with a
     * MySessionDB built from that id, and keys without a row keep their prior value. A caller can
     * therefore tell membership by checking whether the value changed from its placeholder.
     */
    public void fetchMySessions(
            @NonNull final androidx.collection.LongSparseArray<MySessionDB> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Uses the same 999-key chunking as fetchEventDays. Because found entries are replaced
        // with new objects, each chunk's results must be copied back into _map.
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<MySessionDB> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            int _tmpInnerMapItemCount = 0;
            final int _limit = _map.size();
            for (int i = 0; i < _limit; i++) {
                _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
                _tmpInnerMapItemCount++;
                if (_tmpInnerMapItemCount == 999) {
                    fetchMySessions(_tmpInnerMap);
                    // Without this putAll, results written into the chunk would be lost once
                    // _tmpInnerMap is reassigned on the next line.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            if (_tmpInnerMapItemCount > 0) {
                fetchMySessions(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `sessionId` FROM `my_sessions` WHERE `sessionId` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "sessionId");
            // If sessionId is not a column of the result, the method returns with _map unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows are kept only for requested keys, so the map never gains entries the caller
                // did not put there.
                if (_map.containsKey(_tmpKey)) {
                    final MySessionDB _item_1;
                    final int _tmpAgendaSessionId;
                    _tmpAgendaSessionId = _cursor.getInt(_cursorIndexOfSessionId);
                    // The stored object carries only the id read back from the row, which equals
                    // the key.
                    _item_1 = new MySessionDB(_tmpAgendaSessionId);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends every session_speaker_join row to the list held under its sessionId. The caller must
     * put a non-null ArrayList under each key it wants filled. A key mapped to null is skipped,
     * and its join rows are silently dropped.
     */
    public void fetchSessionSpeakerJoins(
            @NonNull final androidx.collection.LongSparseArray<ArrayList<SessionSpeakerJoinDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // The chunks need no putAll afterwards. Each chunk holds the same ArrayList objects as
        // _map, so rows appended through the chunk already appear in the outer map's lists.
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<ArrayList<SessionSpeakerJoinDB>> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            int _tmpInnerMapItemCount = 0;
            final int _limit = _map.size();
            for (int i = 0; i < _limit; i++) {
                _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
                _tmpInnerMapItemCount++;
                if (_tmpInnerMapItemCount == 999) {
                    // For 1200 keys this runs once with 999 keys and once, after the loop, with
                    // 201. Both calls append into the lists the outer map already holds.
                    fetchSessionSpeakerJoins(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            if (_tmpInnerMapItemCount > 0) {
                fetchSessionSpeakerJoins(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `speakerId`,`sessionId`,`speakerCategoryId`,`componentId`,`order` FROM `session_speaker_join` WHERE `sessionId` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
        try {
            // The join table is keyed here by sessionId, so a session with three speaker rows ends
            // up with a list of three joins.
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "sessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSpeakerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
            final int _cursorIndexOfSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfSpeakerCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speakerCategoryId");
            final int _cursorIndexOfComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A single lookup both tests membership and fetches the list to append to. There
                // is no containsKey check, so only non-null lists receive rows.
                final ArrayList<SessionSpeakerJoinDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final SessionSpeakerJoinDB _item_1;
                    final String _tmpSpeakerId;
                    _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                    final int _tmpAgendaSessionId;
                    _tmpAgendaSessionId = _cursor.getInt(_cursorIndexOfSessionId);
                    final int _tmpSpeakerCategoryId;
                    _tmpSpeakerCategoryId = _cursor.getInt(_cursorIndexOfSpeakerCategoryId);
                    final int _tmpComponentId;
                    _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    // Rows are appended in cursor order, and the query has no ORDER BY. The order
                    // of each list is therefore whatever SQLite returns, and the order field is
                    // read but not used for sorting.
                    _item_1 = new SessionSpeakerJoinDB(_tmpSpeakerId,_tmpAgendaSessionId,_tmpSpeakerCategoryId,_tmpComponentId,_tmpOrder);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Collects the session_tickets rows for each requested session into the caller's ArrayList
     * under that agendaSessionId. Keys need non-null lists, and lists are appended to, not
     * cleared. Calling this twice with the same lists therefore duplicates every ticket.
     */
    public void fetchSessionTickets(
            @NonNull final androidx.collection.LongSparseArray<ArrayList<AgendaSessionTicketDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<ArrayList<AgendaSessionTicketDB>> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            int _tmpInnerMapItemCount = 0;
            final int _limit = _map.size();
            for (int i = 0; i < _limit; i++) {
                _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
                _tmpInnerMapItemCount++;
                // As with the other list loaders, the chunk shares list objects with _map, so no
                // copy-back step is needed.
                if (_tmpInnerMapItemCount == 999) {
                    fetchSessionTickets(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            if (_tmpInnerMapItemCount > 0) {
                fetchSessionTickets(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency` FROM `session_tickets` WHERE `agendaSessionId` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
        try {
            // The key column is the ticket's agendaSessionId, not its own session_ticket_id. Each
            // ticket therefore lands in the list of the session it belongs to.
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "agendaSessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "session_ticket_id");
            final int _cursorIndexOfAgendaSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfTicketsLeft = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ticketsLeft");
            final int _cursorIndexOfCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Tickets for sessions the caller did not request cannot appear, because the IN
                // clause limits them. The null check further drops any key whose list is null.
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
                    // price, quantity and ticketsLeft are all read as int, so the stored price is
                    // an integer amount and not a fractional value.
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
     * Fills each caller-supplied list with the sessions whose agendaSessionParentId equals that
     * key. The key is the parent's id, so the children end up grouped under their parent. Only
     * sessions that have a parent can match, because a NULL parent never satisfies the IN test.
     */
    public void fetchChildSessions(
            @NonNull final androidx.collection.LongSparseArray<ArrayList<SessionDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<ArrayList<SessionDB>> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            int _tmpInnerMapItemCount = 0;
            final int _limit = _map.size();
            for (int i = 0; i < _limit; i++) {
                _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
                _tmpInnerMapItemCount++;
                if (_tmpInnerMapItemCount == 999) {
                    fetchChildSessions(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            if (_tmpInnerMapItemCount > 0) {
                fetchChildSessions(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The selected columns are the same as in fetchSessions, but the filter is on
        // agendaSessionParentId rather than session_id.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `session_id`,`agendaComponentId`,`eventId`,`agendaSessionParentId`,`name`,`description`,`timeStart`,`timeEnd`,`order`,`registration`,`registrationLimit`,`nfc`,`alreNorEnabled`,`qrCode`,`eventDayId`,`agendaRatingOn`,`videoCallUrl`,`attendButtonHidden`,`path_id`,`path_value`,`path_hex`,`path_eventId`,`path_order`,`place_id`,`place_value`,`place_hex`,`place_eventId`,`place_order` FROM `sessions` WHERE `agendaSessionParentId` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
        try {
            // The parent column doubles as the key column, and its index is looked up leniently
            // before the full set of column indices below.
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "agendaSessionParentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfAgendaComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
            final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfAgendaSessionParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionParentId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimeStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
            final int _cursorIndexOfTimeEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
            final int _cursorIndexOfOrderValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfRegistration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
            final int _cursorIndexOfRegistrationLimit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
            final int _cursorIndexOfNfc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
            final int _cursorIndexOfAlreNorEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
            final int _cursorIndexOfQrCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfEventDayId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
            final int _cursorIndexOfAgendaRatingOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
            final int _cursorIndexOfVideoCallUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
            final int _cursorIndexOfAttendButtonHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attendButtonHidden");
            final int _cursorIndexOfIdPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
            final int _cursorIndexOfValuePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
            final int _cursorIndexOfHexPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
            final int _cursorIndexOfEventIdPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
            final int _cursorIndexOfOrderPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_order");
            final int _cursorIndexOfIdPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfValuePlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
            final int _cursorIndexOfHexPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
            final int _cursorIndexOfEventIdPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
            final int _cursorIndexOfOrderPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_order");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A parent id with a null list, or with no entry in the map, gets no children even
                // if matching rows exist.
                final ArrayList<SessionDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final SessionDB _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpAgendaComponentId;
                    _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                    final int _tmpEventId;
                    _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    // The parent id is kept nullable with an explicit isNull check, which
                    // preserves the difference between a missing parent and the value 0.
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
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrderValue);
                    // registration is stored as a nullable integer and mapped in two steps: NULL
                    // becomes null, 0 becomes false, and any other value, for example 2, becomes
                    // true.
                    final Boolean _tmpRegistration;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfRegistration)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                    }
                    if (_tmp == null) {
                        _tmpRegistration = null;
                    } else {
                        _tmpRegistration = _tmp != 0;
                    }
                    // registrationLimit stays nullable in the same way, so a missing limit is not
                    // confused with a limit of 0.
                    final Integer _tmpRegistrationLimit;
                    if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                        _tmpRegistrationLimit = null;
                    } else {
                        _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                    }
                    // These flags are non-nullable, so each is simply tested as not equal to 0. A
                    // NULL in these columns is not given a separate null result.
                    final boolean _tmpNfc;
                    _tmpNfc = _cursor.getInt(_cursorIndexOfNfc) != 0;
                    final boolean _tmpAlreNorEnabled;
                    _tmpAlreNorEnabled = _cursor.getInt(_cursorIndexOfAlreNorEnabled) != 0;
                    final String _tmpQrCode;
                    _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                    final int _tmpEventDayId;
                    _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                    final boolean _tmpAgendaRatingOn;
                    _tmpAgendaRatingOn = _cursor.getInt(_cursorIndexOfAgendaRatingOn) != 0;
                    final String _tmpVideoCallUrl;
                    _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                    final boolean _tmpAttendButtonHidden;
                    _tmpAttendButtonHidden = _cursor.getInt(_cursorIndexOfAttendButtonHidden) != 0;
                    final AgendaTagDB _tmpPath;
                    // The embedded path tag is null only when all five path_ columns are NULL.
                    // Even one non-null column, for example path_hex alone, is enough to build an
                    // AgendaTagDB from all five.
                    if (_cursor.isNull(_cursorIndexOfIdPath) && _cursor.isNull(_cursorIndexOfValuePath) && _cursor.isNull(_cursorIndexOfHexPath) && _cursor.isNull(_cursorIndexOfEventIdPath) && _cursor.isNull(_cursorIndexOfOrderPath)) {
                        _tmpPath = null;
                    } else {
                        final int _tmpId_1;
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfIdPath);
                        final String _tmpValue;
                        _tmpValue = _cursor.getString(_cursorIndexOfValuePath);
                        final String _tmpHex;
                        _tmpHex = _cursor.getString(_cursorIndexOfHexPath);
                        final int _tmpEventId_1;
                        _tmpEventId_1 = _cursor.getInt(_cursorIndexOfEventIdPath);
                        final int _tmpOrder_1;
                        _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrderPath);
                        _tmpPath = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1,_tmpOrder_1);
                    }
                    final AgendaTagDB _tmpPlace;
                    // The place tag follows the same rule as path: it is null only if all five
                    // place_ columns are NULL, and any single value causes a full object to be
                    // built.
                    if (_cursor.isNull(_cursorIndexOfIdPlace) && _cursor.isNull(_cursorIndexOfValuePlace) && _cursor.isNull(_cursorIndexOfHexPlace) && _cursor.isNull(_cursorIndexOfEventIdPlace) && _cursor.isNull(_cursorIndexOfOrderPlace)) {
                        _tmpPlace = null;
                    } else {
                        final int _tmpId_2;
                        _tmpId_2 = _cursor.getInt(_cursorIndexOfIdPlace);
                        final String _tmpValue_1;
                        _tmpValue_1 = _cursor.getString(_cursorIndexOfValuePlace);
                        final String _tmpHex_1;
                        _tmpHex_1 = _cursor.getString(_cursorIndexOfHexPlace);
                        final int _tmpEventId_2;
                        _tmpEventId_2 = _cursor.getInt(_cursorIndexOfEventIdPlace);
                        final int _tmpOrder_2;
                        _tmpOrder_2 = _cursor.getInt(_cursorIndexOfOrderPlace);
                        _tmpPlace = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2,_tmpOrder_2);
                    }
                    // The argument order differs from the column order. path and place come before
                    // eventDayId here, so the constructor parameters and this list must be kept in
                    // step.
                    _item_1 = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpAgendaSessionParentId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl,_tmpAttendButtonHidden);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each requested key's value with the SessionDB whose session_id equals it. Keys with
     * no row keep their placeholder value, and rows for unrequested ids are skipped.
     */
    public void fetchSessions(
            @NonNull final androidx.collection.LongSparseArray<SessionDB> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Chunks get copies of the keys but share none of the results, because SessionDB values
        // are replaced rather than mutated. Each chunk's results are therefore copied back into
        // _map.
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<SessionDB> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            int _tmpInnerMapItemCount = 0;
            final int _limit = _map.size();
            for (int i = 0; i < _limit; i++) {
                _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
                _tmpInnerMapItemCount++;
                if (_tmpInnerMapItemCount == 999) {
                    fetchSessions(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            if (_tmpInnerMapItemCount > 0) {
                fetchSessions(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same column list as in fetchChildSessions, filtered by the row's own id, so each key
        // matches at most the rows with that session_id.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `session_id`,`agendaComponentId`,`eventId`,`agendaSessionParentId`,`name`,`description`,`timeStart`,`timeEnd`,`order`,`registration`,`registrationLimit`,`nfc`,`alreNorEnabled`,`qrCode`,`eventDayId`,`agendaRatingOn`,`videoCallUrl`,`attendButtonHidden`,`path_id`,`path_value`,`path_hex`,`path_eventId`,`path_order`,`place_id`,`place_value`,`place_hex`,`place_eventId`,`place_order` FROM `sessions` WHERE `session_id` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "session_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfAgendaComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
            final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfAgendaSessionParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionParentId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTimeStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
            final int _cursorIndexOfTimeEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
            final int _cursorIndexOfOrderValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfRegistration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
            final int _cursorIndexOfRegistrationLimit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
            final int _cursorIndexOfNfc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
            final int _cursorIndexOfAlreNorEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "alreNorEnabled");
            final int _cursorIndexOfQrCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfEventDayId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
            final int _cursorIndexOfAgendaRatingOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
            final int _cursorIndexOfVideoCallUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
            final int _cursorIndexOfAttendButtonHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attendButtonHidden");
            final int _cursorIndexOfIdPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
            final int _cursorIndexOfValuePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
            final int _cursorIndexOfHexPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
            final int _cursorIndexOfEventIdPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
            final int _cursorIndexOfOrderPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "path_order");
            final int _cursorIndexOfIdPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfValuePlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
            final int _cursorIndexOfHexPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
            final int _cursorIndexOfEventIdPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
            final int _cursorIndexOfOrderPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place_order");
            while (_cursor.moveToNext()) {
                // This loader alone skips rows whose key column is NULL before reading it as a
                // long. This keeps a NULL key from being read as a number and matched against the
                // map.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // containsKey rather than a value check is used, because the caller's
                    // placeholder values are typically null, and a null value must still be
                    // filled.
                    if (_map.containsKey(_tmpKey)) {
                        final SessionDB _item_1;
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
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrderValue);
                        final Boolean _tmpRegistration;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfRegistration)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRegistration);
                        }
                        if (_tmp == null) {
                            _tmpRegistration = null;
                        } else {
                            _tmpRegistration = _tmp != 0;
                        }
                        final Integer _tmpRegistrationLimit;
                        if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                            _tmpRegistrationLimit = null;
                        } else {
                            _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
                        }
                        final boolean _tmpNfc;
                        _tmpNfc = _cursor.getInt(_cursorIndexOfNfc) != 0;
                        final boolean _tmpAlreNorEnabled;
                        _tmpAlreNorEnabled = _cursor.getInt(_cursorIndexOfAlreNorEnabled) != 0;
                        final String _tmpQrCode;
                        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                        final int _tmpEventDayId;
                        _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
                        final boolean _tmpAgendaRatingOn;
                        _tmpAgendaRatingOn = _cursor.getInt(_cursorIndexOfAgendaRatingOn) != 0;
                        final String _tmpVideoCallUrl;
                        _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                        final boolean _tmpAttendButtonHidden;
                        _tmpAttendButtonHidden = _cursor.getInt(_cursorIndexOfAttendButtonHidden) != 0;
                        final AgendaTagDB _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfIdPath) && _cursor.isNull(_cursorIndexOfValuePath) && _cursor.isNull(_cursorIndexOfHexPath) && _cursor.isNull(_cursorIndexOfEventIdPath) && _cursor.isNull(_cursorIndexOfOrderPath)) {
                            _tmpPath = null;
                        } else {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfIdPath);
                            final String _tmpValue;
                            _tmpValue = _cursor.getString(_cursorIndexOfValuePath);
                            final String _tmpHex;
                            _tmpHex = _cursor.getString(_cursorIndexOfHexPath);
                            final int _tmpEventId_1;
                            _tmpEventId_1 = _cursor.getInt(_cursorIndexOfEventIdPath);
                            final int _tmpOrder_1;
                            _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrderPath);
                            _tmpPath = new AgendaTagDB(_tmpId_1,_tmpValue,_tmpHex,_tmpEventId_1,_tmpOrder_1);
                        }
                        final AgendaTagDB _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfIdPlace) && _cursor.isNull(_cursorIndexOfValuePlace) && _cursor.isNull(_cursorIndexOfHexPlace) && _cursor.isNull(_cursorIndexOfEventIdPlace) && _cursor.isNull(_cursorIndexOfOrderPlace)) {
                            _tmpPlace = null;
                        } else {
                            final int _tmpId_2;
                            _tmpId_2 = _cursor.getInt(_cursorIndexOfIdPlace);
                            final String _tmpValue_1;
                            _tmpValue_1 = _cursor.getString(_cursorIndexOfValuePlace);
                            final String _tmpHex_1;
                            _tmpHex_1 = _cursor.getString(_cursorIndexOfHexPlace);
                            final int _tmpEventId_2;
                            _tmpEventId_2 = _cursor.getInt(_cursorIndexOfEventIdPlace);
                            final int _tmpOrder_2;
                            _tmpOrder_2 = _cursor.getInt(_cursorIndexOfOrderPlace);
                            _tmpPlace = new AgendaTagDB(_tmpId_2,_tmpValue_1,_tmpHex_1,_tmpEventId_2,_tmpOrder_2);
                        }
                        _item_1 = new SessionDB(_tmpId,_tmpAgendaComponentId,_tmpEventId,_tmpAgendaSessionParentId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpAlreNorEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl,_tmpAttendButtonHidden);
                        // This builds a fresh SessionDB rather than changing the caller's object.
                        // That is why the chunked path above needs its putAll.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each requested session's value with a SessionAttendanceDB read from
     * sessions_attendances. One object is kept per key, so if a session has several attendance
     * rows, the one read last overwrites the earlier ones.
     */
    public void fetchSessionAttendances(
            @NonNull final androidx.collection.LongSparseArray<SessionAttendanceDB> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<SessionAttendanceDB> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            int _tmpInnerMapItemCount = 0;
            final int _limit = _map.size();
            for (int i = 0; i < _limit; i++) {
                _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
                _tmpInnerMapItemCount++;
                if (_tmpInnerMapItemCount == 999) {
                    fetchSessionAttendances(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            if (_tmpInnerMapItemCount > 0) {
                fetchSessionAttendances(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The filter is on agendaSessionId, which is also the key column. Every returned row is
        // therefore a candidate for one of the requested keys.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `agendaSessionId`,`actionType`,`eventId`,`updatedAt`,`userId` FROM `sessions_attendances` WHERE `agendaSessionId` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "agendaSessionId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfAgendaSessionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
            final int _cursorIndexOfActionType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfEventId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Because put replaces, for a key with rows A then B in cursor order the map ends
                // up holding B. The query has no ORDER BY, so which row comes last is not fixed by
                // this code.
                if (_map.containsKey(_tmpKey)) {
                    final SessionAttendanceDB _item_1;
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
                    // The constructor takes eventId before actionType, which is the reverse of
                    // their order in the SELECT, so the local variables must be passed in this
                    // order.
                    _item_1 = new SessionAttendanceDB(_tmpAgendaSessionId,_tmpEventId,_tmpActionType,_tmpUpdatedAt,_tmpUserId);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends the speaker categories linked to each requested session through
     * session_speaker_join. Each junction row adds one entry, so a category used by two speakers
     * of the same session appears twice in that session's list.
     */
    public void fetchSpeakerCategories(
            @NonNull final androidx.collection.LongSparseArray<ArrayList<SpeakerCategoryDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<ArrayList<SpeakerCategoryDB>> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            int _tmpInnerMapItemCount = 0;
            final int _limit = _map.size();
            for (int i = 0; i < _limit; i++) {
                _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
                _tmpInnerMapItemCount++;
                if (_tmpInnerMapItemCount == 999) {
                    fetchSpeakerCategories(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            if (_tmpInnerMapItemCount > 0) {
                fetchSpeakerCategories(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The INNER JOIN drops junction rows whose speakerCategoryId has no matching category. The
        // junction's sessionId is selected last so the category can be grouped by session.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `speaker_categories`.`id` AS `id`,`speaker_categories`.`title` AS `title`,`speaker_categories`.`order` AS `order`,`speaker_categories`.`visibleOnList` AS `visibleOnList`,`speaker_categories`.`visibleInDetails` AS `visibleInDetails`,_junction.`sessionId` FROM `session_speaker_join` AS _junction INNER JOIN `speaker_categories` ON (_junction.`speakerCategoryId` = `speaker_categories`.`id`) WHERE _junction.`sessionId` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
        try {
            // Unlike the single-table loaders, there is no lenient key lookup and no early return
            // here. The key position is fixed rather than looked up by name.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfVisibleOnList = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visibleOnList");
            final int _cursorIndexOfVisibleInDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visibleInDetails");
            // The junction's sessionId is the last selected column
            final int _cursorIndexOfKey = 5;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfKey);
                // The key is read by position from the junction column, and only keys with a
                // non-null list receive the category.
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
                    _tmpVisibleOnList = _cursor.getInt(_cursorIndexOfVisibleOnList) != 0;
                    final boolean _tmpVisibleInDetails;
                    _tmpVisibleInDetails = _cursor.getInt(_cursorIndexOfVisibleInDetails) != 0;
                    // The constructor takes title before id. This does not match the SELECT order,
                    // so the arguments follow the constructor, not the columns.
                    _item_1 = new SpeakerCategoryDB(_tmpTitle,_tmpId,_tmpOrder,_tmpVisibleOnList,_tmpVisibleInDetails);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends the speakers linked to each requested session through session_speaker_join, one
     * entry per junction row. A speaker joined to the same session twice, for example under two
     * categories, is listed twice.
     */
    public void fetchSpeakers(
            @NonNull final androidx.collection.LongSparseArray<ArrayList<SpeakerDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            androidx.collection.LongSparseArray<ArrayList<SpeakerDB>> _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
            int _tmpInnerMapItemCount = 0;
            final int _limit = _map.size();
            for (int i = 0; i < _limit; i++) {
                _tmpInnerMap.put(_map.keyAt(i), _map.valueAt(i));
                _tmpInnerMapItemCount++;
                if (_tmpInnerMapItemCount == 999) {
                    fetchSpeakers(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.LongSparseArray<>(999);
                    _tmpInnerMapItemCount = 0;
                }
            }
            if (_tmpInnerMapItemCount > 0) {
                fetchSpeakers(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The join matches the junction's speakerId against speakers.speaker_id, and speakers are
        // grouped by the sessionId selected as the final column.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder, "SELECT `speakers`.`speaker_id` AS `speaker_id`,`speakers`.`speakerComponentId` AS `speakerComponentId`,`speakers`.`uuid` AS `uuid`,`speakers`.`order` AS `order`,`speakers`.`firstName` AS `firstName`,`speakers`.`lastName` AS `lastName`,`speakers`.`vip` AS `vip`,`speakers`.`position` AS `position`,`speakers`.`company` AS `company`,`speakers`.`attachment_id` AS `attachment_id`,`speakers`.`attachment_fileUrl` AS `attachment_fileUrl`,`speakers`.`attachment_thumbnail200Url` AS `attachment_thumbnail200Url`,`speakers`.`attachment_thumbnail750Url` AS `attachment_thumbnail750Url`,`speakers`.`attachment_contentType` AS `attachment_contentType`,`speakers`.`attachment_height` AS `attachment_height`,`speakers`.`attachment_width` AS `attachment_width`,`speakers`.`attachment_size` AS `attachment_size`,_junction.`sessionId` FROM `session_speaker_join` AS _junction INNER JOIN `speakers` ON (_junction.`speakerId` = `speakers`.`speaker_id`) WHERE _junction.`sessionId` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(db, _stmt, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
            final int _cursorIndexOfSpeakerComponentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
            final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfOrderItem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfVip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
            final int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfFileUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
            final int _cursorIndexOfThumbnail200Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
            final int _cursorIndexOfContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
            final int _cursorIndexOfHeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
            final int _cursorIndexOfWidth = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
            final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
            // The junction's sessionId is the last selected column
            final int _cursorIndexOfKey = 17;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfKey);
                // Sessions whose list is null or absent are skipped, so their speaker rows are
                // discarded.
                final ArrayList<SpeakerDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final SpeakerDB _item_1;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final int _tmpSpeakerComponentId;
                    _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                    final String _tmpUuid;
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    final int _tmpOrderItem;
                    _tmpOrderItem = _cursor.getInt(_cursorIndexOfOrderItem);
                    final String _tmpFirstName;
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    final String _tmpLastName;
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    final boolean _tmpVip;
                    _tmpVip = _cursor.getInt(_cursorIndexOfVip) != 0;
                    final String _tmpPosition;
                    _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                    final String _tmpCompany;
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                    final AttachmentDb _tmpAttachment;
                    // The attachment is null only when all eight attachment_ columns are NULL. A
                    // single non-null value, such as attachment_fileUrl, causes a full
                    // AttachmentDb to be built from all eight.
                    if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
                        _tmpAttachment = null;
                    } else {
                        final int _tmpId_1;
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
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
                        // size is the one attachment field read as a double. Height and width are
                        // ints.
                        _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                        _tmpAttachment = new AttachmentDb(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                    }
                    // The speaker id is a String, unlike the integer ids used elsewhere in this
                    // class, and is read with getString to match.
                    _item_1 = new SpeakerDB(_tmpId,_tmpSpeakerComponentId,_tmpUuid,_tmpOrderItem,_tmpFirstName,_tmpLastName,_tmpVip,_tmpPosition,_tmpCompany,_tmpAttachment);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /** Ids of the sessions rows that belong to the agenda component's sessions. */
    public List<Integer> getSessionIdsFromComponentId(final int componentId) {
        // The single ? placeholder is filled with componentId. Running and reading the query is
        // left to RoomQueryHelpers.queryIds.
        return RoomQueryHelpers.queryIds(db, "SELECT session_id FROM sessions WHERE agendaComponentId=?", componentId);
    }

    /**
     * Removes the sessions rows whose session_id is in ids. This method opens no transaction of
     * its own, so callers that need the delete grouped with other writes must wrap it themselves.
     */
    public void deleteSessionsWithIds(final List<Integer> ids) {
        // Only the open IN ( prefix and the id list are passed. Completing the statement and
        // binding each id are done by RoomQueryHelpers.deleteByIds.
        RoomQueryHelpers.deleteByIds(db, "DELETE FROM sessions WHERE session_id IN (", ids);
    }
}
