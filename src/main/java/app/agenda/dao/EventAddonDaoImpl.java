/*
 * Writes ticket reservation rows through Room and fills event addon lists for a set of reservation
 * ids. Each write runs inside its own transaction that is marked successful only after the adapter
 * call returns, so an exception leaves endTransaction to roll the work back. The insertion adapter
 * serves the methods that return row ids, and the mode 1 adapter handles insertEntity and
 * insertEntities. loadAddonsByReservationIds fills lists the caller owns, in place, and splits
 * large key sets into batches.
 */
package app.agenda.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.dao.socialmedia.DatabaseEntityInsertionAdapter;
import com.quaderel.data.database.model.ticket.EventAddonDB;
import com.quaderel.data.database.model.ticket.EventTicketReservationDB;

import java.util.ArrayList;
import java.util.List;

import app.pelravan.dao.RoomQueryHelpers;

public final class EventAddonDaoImpl extends BaseEntityDao<EventTicketReservationDB> {
  public final RoomDatabase database;

  /**
   * Built with mode 3; its insert calls produce the row ids returned by getIdOf and getIds.
   */
  public final DatabaseEntityInsertionAdapter __insertionAdapterOfEventTicketReservationDB;

  public final EventTicketReservationAdapter __updateAdapterOfEventTicketReservationDB;

  public EventAddonDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfEventTicketReservationDB = new DatabaseEntityInsertionAdapter(this, database, 3);
    // The adapter built with mode 0 is not kept.
    new EventTicketReservationAdapter(database, 0);
    this.__updateAdapterOfEventTicketReservationDB = new EventTicketReservationAdapter(database, 1);
  }

  @Override
  public final long getIdOf(final EventTicketReservationDB eventTicketReservation) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.__insertionAdapterOfEventTicketReservationDB.insertAndReturnId(eventTicketReservation);
      // Marked successful only after the insert returns; if the insert throws, endTransaction in
      // the finally block rolls it back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void insertEntity(final EventTicketReservationDB eventTicketReservation) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.__updateAdapterOfEventTicketReservationDB.handle(eventTicketReservation);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void insertEntities(final ArrayList<EventTicketReservationDB> entities) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list is handled in one transaction, so a failure on any entity discards every
      // write in the call.
      this.__updateAdapterOfEventTicketReservationDB.handleMultiple(entities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void insertNewEntities(final List<EventTicketReservationDB> entities) {
    // Wraps the superclass's insertNewEntities in one transaction so all of its writes commit
    // together or not at all.
    this.database.beginTransaction();
    try {
      super.insertNewEntities(entities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final List<Long> getIds(final List<EventTicketReservationDB> entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // One batched insert inside a single transaction; if any row fails, none is kept and no ids
      // are returned.
      final List<Long> _result = this.__insertionAdapterOfEventTicketReservationDB.insertAndReturnIdsList(entity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Keys are reservation ids and values are the lists to fill. Each matching addon row is appended
   * to its reservation's list, so the caller supplies the lists, and anything already in them
   * stays.
   */
  public final void loadAddonsByReservationIds(final LongSparseArray<ArrayList<EventAddonDB>> map) {
    // With no keys there is nothing to query, and the lists stay untouched.
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches that fit the bind parameter limit.
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch shares the original value lists, so the recursive calls fill the caller's lists
      // directly. For example, with the limit at 999, 2100 keys run as batches of 999, 999 and
      // 102.
      LongSparseArray<ArrayList<EventAddonDB>> _tmpInnerMap = new LongSparseArray<ArrayList<EventAddonDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpInnerIndex = 0;
      for (int _cursorIndex = 0; _cursorIndex < map.size(); _cursorIndex++) {
        final long _tmpKey = map.keyAt(_cursorIndex);
        _tmpInnerMap.put(_tmpKey, map.valueAt(_cursorIndex));
        _tmpInnerIndex++;
        if (_tmpInnerIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAddonsByReservationIds(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<EventAddonDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpInnerIndex = 0;
        }
      }
      // Flushes the last partial batch; when the key count is an exact multiple of the limit,
      // nothing is left and this step is skipped.
      if (_tmpInnerIndex > 0) {
        loadAddonsByReservationIds(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds the IN query text; the returned count sets how many bind arguments the statement
    // expects.
    final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder,
        "SELECT `id`,`eventTicketReservationId`,`name` FROM `event_addons` WHERE `eventTicketReservationId` IN (",
        map, _stringBuilder, ")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, and bindLongKey returns the next index, which carries over
    // to the following key.
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      _argIndex = RoomQueryHelpers.bindLongKey(map, i, _statement, _argIndex, _argIndex, 1);
    }
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventTicketReservationId");
      // Without the key column no row can be matched to a list, so the method returns, and the
      // finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventTicketReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTicketReservationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Rows whose reservation id is not a key are skipped; several rows with the same id are
        // all appended to that one list.
        final ArrayList<EventAddonDB> _tmpRelation = map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final EventAddonDB _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpEventTicketReservationId;
          _tmpEventTicketReservationId = _cursor.getInt(_cursorIndexOfEventTicketReservationId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item_1 = new EventAddonDB(_tmpId,_tmpEventTicketReservationId,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
