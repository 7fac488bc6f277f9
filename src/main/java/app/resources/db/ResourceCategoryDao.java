/*
 * Writes ResourceCategoryDB rows through Room and fills per-category resource lists from the
 * `resources` table. Each write method opens its own database transaction around one adapter call,
 * so a call that throws commits nothing of its batch. attachResources takes a map from category id
 * to a caller-owned list and appends, into those same lists, every resource row whose
 * resourcesCategoryId matches a key. It splits large key sets so that each query stays within
 * SQLite's default limit of 999 bound parameters. The Room database given to the constructor is
 * shared by the adapters and by every query here.
 */
package app.resources.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.resources.ResourceCategoryDB;
import com.quaderel.data.database.model.resources.ResourceDB;

import converters.Converters;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

import app.pelravan.dao.RoomQueryHelpers;
import com.quaderel.domain.resources.ResourceType;
import app.database.insert.DeleteQuery;

public final class ResourceCategoryDao extends BaseEntityDao {
    public final Converters __typeConverter = new Converters();
    /**
     * Room database that every transaction and query in this class runs on; the adapters are built
     * over this same instance.
     */
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter __insertionAdapter;
    public final ResourceCategoryMutationAdapter __mutationAdapter_ResourceCategoryDB;
    public final DeleteQuery __preparedStmtOfDelete;

    public ResourceCategoryDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapter = new MultiEntityInsertionAdapter(this, database, 18);
        new ResourceCategoryMutationAdapter(database, 0);
        this.__mutationAdapter_ResourceCategoryDB = new ResourceCategoryMutationAdapter(database, 1);
        this.__preparedStmtOfDelete = new DeleteQuery(database, 7);
    }

    @Override
    public final long getIdOf(Object o) {
        ResourceCategoryDB category = (ResourceCategoryDB) o;
        // Room fails fast here if the database is in a suspending (coroutine) transaction, before
        // any blocking transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The id comes from the insertion adapter; if it throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls the insert back.
            long insertAndReturnId = this.__insertionAdapter.insertAndReturnId(category);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntity(Object o) {
        ResourceCategoryDB category = (ResourceCategoryDB) o;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Success is marked only after handle returns, so an exception from the adapter leaves
            // nothing committed.
            this.__mutationAdapter_ResourceCategoryDB.handle(category);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List getIds(List categories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows of the list are written in this one transaction, so the returned ids
            // describe a batch that either commits whole or not at all.
            List<Long> _result = this.__insertionAdapter.insertAndReturnIdsList(categories);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList categories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__mutationAdapter_ResourceCategoryDB.handleMultiple(categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List categories) {
        // Unlike the other writes, this one skips the suspending-transaction check; the
        // transaction makes every write done by the base implementation commit or roll back
        // together.
        this.__db.beginTransaction();
        try {
            super.insertNewEntities(categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Appends each matching resource row to the list stored under its category id. Keys with no
     * rows keep their lists as they were, and an empty map runs no query. The lists are changed in
     * place, so callers read results from the map they passed.
     */
    public final void attachResources(final LongSparseArray<ArrayList<ResourceDB>> _map) {
        if (!_map.isEmpty()) {
            // Key sets larger than 999 are processed in chunks of 999.
            if (_map.size() > 999) {
                // Chunk maps hold the original list objects, so rows found by the recursive calls
                // land in the caller's lists; for 2500 keys the loop flushes at 999 and 1998, and
                // the check below sends the last 502.
                LongSparseArray<ArrayList<ResourceDB>> _tmpInnerMap = new LongSparseArray<>(999);
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _tmpIndex++;
                    if (_tmpIndex == 999) {
                        attachResources(_tmpInnerMap);
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _tmpIndex = 0;
                    }
                }
                if (_tmpIndex > 0) {
                    attachResources(_tmpInnerMap);
                }
                // Returning here keeps the oversized key set from ever being bound in a single
                // query.
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // The helper builds the IN (...) list for the map's keys; the count it returns sizes
            // the statement's argument slots.
            int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_stringBuilder,
                    "SELECT `id`,`title`,`resourcesCategoryId`,`order`,`resourceType`,`html`,`css`,`url`,`createdAt`,`updatedAt` FROM `resources` WHERE `resourcesCategoryId` IN (",
                    _map, _stringBuilder, ")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            // SQLite binding positions start at 1; each call returns the position for the next
            // key.
            int _argIndex = 1;
            for (int _i = 0; _i < _map.size(); _i++) {
                _argIndex = RoomQueryHelpers.bindLongKey(_map, _i, _stmt, _argIndex, _argIndex, 1);
            }
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "resourcesCategoryId");
                // If the result has no resourcesCategoryId column, no row can be matched to a key,
                // so the lists are left untouched.
                if (_itemKeyIndex != -1) {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourcesCategoryId");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
                    int _cursorIndexOfCss = CursorUtil.getColumnIndexOrThrow(_cursor, "css");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    while (_cursor.moveToNext()) {
                        // A row whose category id is not a key in this map gives null and is
                        // skipped.
                        ArrayList<ResourceDB> _item = _map.get(_cursor.getLong(_itemKeyIndex));
                        if (_item != null) {
                            _item.add(new ResourceDB(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfResourcesCategoryId), _cursor.getInt(_cursorIndexOfOrder), ResourceType.fromString(_cursor.getString(_cursorIndexOfResourceType)), _cursor.getString(_cursorIndexOfHtml), _cursor.getString(_cursorIndexOfCss), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfCreatedAt), _cursor.getString(_cursorIndexOfUpdatedAt)));
                        }
                    }
                }
            } finally {
                // Closing in finally frees the cursor even when a column lookup or a row
                // conversion throws.
                _cursor.close();
            }
        }
    }
}
