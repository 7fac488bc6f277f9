/*
 * Reads and writes filter groups through Room. Single and list writes each run in their own
 * transaction, and they take one of two routes. insertEntity and insertEntities go through the
 * operation-1 adapter. getIdOf and getIds go through an EntityInsertAdapter that returns row ids.
 * loadTagsByGroupIds fills caller-supplied tag lists from meeting_filter_tags, keyed by group id,
 * and splits key sets larger than 999 into batches. The component join lookup and the delete by id
 * pass their SQL to RoomQueryHelpers.
 */
package app.pelravan.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;

import app.database.insert.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PelraVanFilterGroupDao extends BaseEntityDao {
    
    public final RoomDatabase __db;
    
    /**
     * Built with operation 1. Every single and list write from insertEntity and insertEntities
     * goes through this adapter, not through the insert adapter.
     */
    public final FilterGroupDeleteUpdateAdapter __updateAdapterOfPelraVanFilterGroupDB;
    
    /**
     * Built with the code 5. Its insertAndReturnId and insertAndReturnIdsList supply the results
     * of getIdOf and getIds.
     */
    public final EntityInsertAdapter __insertAdapterOfPelraVanFilterGroupDB;
    
    public PelraVanFilterGroupDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPelraVanFilterGroupDB = new EntityInsertAdapter(this, __db, 5);
        new FilterGroupDeleteUpdateAdapter(__db, 0);
        this.__updateAdapterOfPelraVanFilterGroupDB = new FilterGroupDeleteUpdateAdapter(__db, 1);
    }
    
    @Override
    public final void insertEntity(Object _item) {
        PelraVanFilterGroupDB _pelraVanFilterGroupDB = (PelraVanFilterGroupDB) _item;
        // Room throws here if the caller is inside a coroutine-suspending transaction, so the
        // misuse is caught before any transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            __updateAdapterOfPelraVanFilterGroupDB.handle(_pelraVanFilterGroupDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public final void insertEntities(ArrayList _item) {
        ArrayList _pelraVanFilterGroupDB = _item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list shares one transaction, so a failure on any item discards the changes
            // for every item.
            __updateAdapterOfPelraVanFilterGroupDB.handleMultiple(_pelraVanFilterGroupDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public final void insertNewEntities(List _item) {
        List _pelraVanFilterGroupDB = _item;
        // Unlike the other writes, this one skips the suspending-transaction check. The base
        // class's work for the whole list commits or rolls back as one unit.
        __db.beginTransaction();
        try {
            super.insertNewEntities(_pelraVanFilterGroupDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * The map is both input and output: each tag row whose pelraVanFilterGroupId is a key is
     * appended to that key's list. An empty map returns before any query, and rows for groups that
     * are not keys are ignored.
     */
    public final void loadTagsByGroupIds(
            final LongSparseArray<ArrayList<PelraVanFilterTagDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // SQLite limits bound parameters per statement (999 by default in older builds), so larger
        // maps are split. For example, 2,100 keys give recursive calls with 999, 999 and 102 keys,
        // and no chunk is ever large enough to split again.
        if (_map.size() > 999) {
            // Process larger maps in chunks of 999 keys
            LongSparseArray<ArrayList<PelraVanFilterTagDB>> _chunk = new LongSparseArray<>(999);
            final int _size = _map.size();
            int _i = 0;
            int _chunkCount = 0;
            while (_i < _size) {
                _chunk.put(_map.keyAt(_i), _map.valueAt(_i));
                _i++;
                if (++_chunkCount == 999) {
                    loadTagsByGroupIds(_chunk);
                    // The values put into each chunk are the caller's own list objects, so tags
                    // loaded through a chunk still land in the original map.
                    _chunk = new LongSparseArray<>(999);
                    _chunkCount = 0;
                }
            }
            // Loads the last partial chunk. When the key count is an exact multiple of 999,
            // nothing is left over and this is skipped.
            if (_chunkCount > 0) {
                loadTagsByGroupIds(_chunk);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The helper writes the SELECT prefix, the key placeholders and the closing bracket. The
        // count it returns sets how many arguments the query is acquired with.
        final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder,
                "SELECT `id`,`pelraVanFilterGroupId`,`value`,`order`,`groupOrder`,`hex`,`selected`,`eventId` FROM `meeting_filter_tags` WHERE `pelraVanFilterGroupId` IN (",
                _map, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            // Each call's result becomes the argument index for the next key, so the keys fill
            // positions 1, 2, 3 and onward.
            _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _statement, _argIndex, _argIndex, 1);
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pelraVanFilterGroupId");
            // Without the key column no row can be matched to a group, so the lists are left as
            // they were.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPelraVanFilterGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pelraVanFilterGroupId");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "groupOrder");
            final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<PelraVanFilterTagDB> _tmpRelation = _map.get(_tmpKey);
                // A null means the row's group id is not a key in this map, so the row is skipped.
                if (_tmpRelation != null) {
                    final PelraVanFilterTagDB _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpPelraVanFilterGroupId;
                    _tmpPelraVanFilterGroupId = _cursor.getInt(_cursorIndexOfPelraVanFilterGroupId);
                    final String _tmpValue;
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final int _tmpGroupOrder;
                    _tmpGroupOrder = _cursor.getInt(_cursorIndexOfGroupOrder);
                    final String _tmpHex;
                    _tmpHex = _cursor.getString(_cursorIndexOfHex);
                    final boolean _tmpIsSelected;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                    // selected is stored as an integer and any nonzero value reads as true: 1
                    // gives true, 0 gives false.
                    _tmpIsSelected = _tmp != 0;
                    final int _tmpEventId;
                    _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    _item_1 = new PelraVanFilterTagDB(_tmpId,_tmpPelraVanFilterGroupId,_tmpValue,_tmpOrder,_tmpGroupOrder,_tmpHex,_tmpIsSelected,_tmpEventId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The finally block frees the cursor even when a column lookup throws
            // getColumnIndexOrThrow's exception.
            _cursor.close();
        }
    }
    
    @Override
    public final long getIdOf(Object _item) {
        PelraVanFilterGroupDB _pelraVanFilterGroupDB = (PelraVanFilterGroupDB) _item;
        long returnVal;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            returnVal = __insertAdapterOfPelraVanFilterGroupDB.insertAndReturnId(_pelraVanFilterGroupDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return returnVal;
    }
    
    @Override
    public final List getIds(List _item) {
        List _arrayOfPelraVanFilterGroupDB = _item;
        List<Long> returnVal;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            returnVal = __insertAdapterOfPelraVanFilterGroupDB.insertAndReturnIdsList(_arrayOfPelraVanFilterGroupDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return returnVal;
    }

    /** The ids of the filter groups joined to the component. */
    public final List<Integer> getFilterGroupIds(int componentId) {
        // Binds componentId to the single placeholder. Each matching join row yields one group id.
        return RoomQueryHelpers.queryIds(__db, "SELECT pelraVanFilterGroupId FROM meeting_filter_groups_component_joins WHERE componentId = ?", componentId);
    }

    /**
     * The statement text stops at the open bracket, and RoomQueryHelpers.deleteByIds completes it
     * from ids.
     */
    public final void deleteFilterGroups(List<Integer> ids) {
        RoomQueryHelpers.deleteByIds(__db, "DELETE FROM meeting_filter_groups WHERE id IN (", ids);
    }
}
