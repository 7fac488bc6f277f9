/*
 * Reads and writes rows of lead_scan_forms and loads their lead_scan_form_fields rows. The
 * constructor builds the insert and update adapters and three shared update statements over one
 * RoomDatabase. The write methods that open a transaction here close it in a finally block, so an
 * exception before setTransactionSuccessful rolls the change back. The callables in this package
 * borrow the shared statements and __db through the public fields. Form reads go through RxRoom
 * with a TormeTorFormQuery, and loadFieldsForForms fills caller-supplied lists keyed by form id.
 */
package app.database.tormetor;

import app.pelravan.dao.RoomQueryHelpers;
import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.tormetor.TormeTorFormDB;
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB;
import com.quaderel.domain.forms.model.TormeTorFormFieldType;

import converters.Converters;

import app.database.dao.BaseEntityDao;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class TormeTorFormDao extends BaseEntityDao {
    public final Converters converters = new Converters();
    /**
     * Shared with SetFormDefaultCallable and UpdateFormStringCallable, which open their own
     * transactions on it.
     */
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter __insertAdapterOfTormeTorFormDB;
    public final TormeTorFormDeleteOrUpdateAdapter __updateAdapterOfTormeTorFormDB;
    public final TormeTorFormUpdateStatement setDefaultByComponentStatement;
    public final TormeTorFormUpdateStatement setDefaultByIdStatement;
    public final TormeTorFormUpdateStatement setTitleStatement;

    public TormeTorFormDao(RoomDatabase database) {
        this.__db = database;
        __insertAdapterOfTormeTorFormDB = new MultiEntityInsertionAdapter(this, database, 4);
        new TormeTorFormDeleteOrUpdateAdapter(database, 0);
        __updateAdapterOfTormeTorFormDB = new TormeTorFormDeleteOrUpdateAdapter(database, 1);
        // Kinds map to the queries in TormeTorFormUpdateStatement: 0 updates isDefault for a
        // component's non-draft forms, 1 updates isDefault by form id for SetFormDefaultCallable,
        // and 2 updates the title by form id for UpdateFormStringCallable kind 0.
        setDefaultByComponentStatement = new TormeTorFormUpdateStatement(database, 0);
        setDefaultByIdStatement = new TormeTorFormUpdateStatement(database, 1);
        setTitleStatement = new TormeTorFormUpdateStatement(database, 2);
    }

    @Override
    public final void insertEntity(Object o) {
        TormeTorFormDB entity = (TormeTorFormDB) o;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfTormeTorFormDB.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfTormeTorFormDB.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object o) {
        TormeTorFormDB entity = (TormeTorFormDB) o;
        // The transaction makes whatever the base implementation writes commit or roll back as one
        // unit.
        this.__db.beginTransaction();
        try {
            super.insertIfMissing(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List items) {
        // An exception escaping part way through the items rolls back every write already made for
        // them.
        this.__db.beginTransaction();
        try {
            super.insertNewEntities(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Fills the caller's lists in _tmpMap with the field rows whose tormeTorFormId equals each key
     * and returns nothing; an empty map returns at once without a query.
     */
    public final void loadFieldsForForms(LongSparseArray<ArrayList<TormeTorFormFieldDB>> _tmpMap) {
        if (_tmpMap.isEmpty()) {
            return;
        }
        // SQLite limits bound variables, so large key sets are loaded in chunks
        if (_tmpMap.size() > 999) {
            // Each chunk map holds the caller's own list objects, so rows added during a chunk
            // call land in the caller's lists.
            LongSparseArray _tmpInnerMap = new LongSparseArray(999);
            int _tmpIndex = 0;
            int _tmpInnerIndex = 0;
            int _limit = _tmpMap.size();
            while (_tmpIndex < _limit) {
                _tmpInnerMap.put(_tmpMap.keyAt(_tmpIndex), (ArrayList) _tmpMap.valueAt(_tmpIndex));
                _tmpIndex++;
                _tmpInnerIndex++;
                // Example: 2500 keys flush chunks of 999 and 999 here, and the remaining 502 are
                // flushed after the loop; each recursive call then has at most 999 keys and takes
                // the query path below.
                if (_tmpInnerIndex == 999) {
                    loadFieldsForForms(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray(999);
                    _tmpInnerIndex = 0;
                }
            }
            if (_tmpInnerIndex > 0) {
                loadFieldsForForms(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `lead_scan_form_field_id`,`fieldId`,`tormeTorFormId`,`order`,`label`,`type` FROM `lead_scan_form_fields` WHERE `tormeTorFormId` IN (");
        int _inputSize = _tmpMap.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One placeholder per key; three keys give IN (?,?,?), bound to the keys in map order from
        // slot 1.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _tmpMap.size(); _i++) {
            final long _item = _tmpMap.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The cursor is closed in the finally below on every exit, including the early return when
        // the key column is absent.
        final Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tormeTorFormId");
            // Without a tormeTorFormId column no row can be matched to a key, so the lists are
            // left unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfTormeTorFormFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "lead_scan_form_field_id");
            final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldId");
            final int _cursorIndexOfTormeTorFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "tormeTorFormId");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Rows whose form id is not a key are skipped, and keys with no rows keep
                    // their list as it was.
                    final ArrayList<TormeTorFormFieldDB> _tmpRelation = _tmpMap.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Integer _tmpTormeTorFormFieldId;
                        // A NULL row id stays null in the entity instead of being read as 0.
                        if (_cursor.isNull(_cursorIndexOfTormeTorFormFieldId)) {
                            _tmpTormeTorFormFieldId = null;
                        } else {
                            _tmpTormeTorFormFieldId = _cursor.getInt(_cursorIndexOfTormeTorFormFieldId);
                        }
                        final String _tmpFieldId;
                        _tmpFieldId = _cursor.getString(_cursorIndexOfFieldId);
                        final int _tmpTormeTorFormId;
                        _tmpTormeTorFormId = _cursor.getInt(_cursorIndexOfTormeTorFormId);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpLabel;
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        final TormeTorFormFieldType _tmpType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        // The stored type text goes back through the converter;
                        // TormeTorFormFieldDeleteOrUpdateAdapter writes it as the enum name().
                        _tmpType = Converters.toTormeTorFormFieldType(_tmp);
                        final TormeTorFormFieldDB _item_1 = new TormeTorFormFieldDB(_tmpTormeTorFormFieldId, _tmpFieldId, _tmpTormeTorFormId, _tmpOrder, _tmpLabel, _tmpType);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Deletes every form whose id is in ids with one statement in one transaction; for example [3,
     * 7] compiles DELETE ... IN (?,?) with 3 in slot 1 and 7 in slot 2.
     */
    public final void deleteByIds(List<Integer> ids) {
        RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM lead_scan_forms WHERE lead_scan_form_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.append(")").toString());
        int _argIndex = 1;
        for (Integer id : ids) {
            // A null id binds NULL, which SQL's IN comparison never matches, so that entry deletes
            // nothing.
            if (id == null) {
                ((SupportSQLiteProgram) _stmt).bindNull(_argIndex);
            } else {
                ((SupportSQLiteProgram) _stmt).bindLong(_argIndex, id.intValue());
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts; only the execute runs
        // inside it.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Emits the form with the given id and runs the query again whenever Room sees either listed
     * table change, so editing a form's fields also re-emits it.
     */
    public final Observable observeFormById(int formId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lead_scan_forms WHERE lead_scan_form_id=? LIMIT 1", 1);
        _statement.bindLong(1, formId);
        String[] tables = {"lead_scan_form_fields", "lead_scan_forms"};
        TormeTorFormQuery callable = new TormeTorFormQuery(this, _statement, 0);
        return RxRoom.createObservable(__db, false, tables, callable);
    }

    /**
     * Runs the same by-id query once through RxRoom.createSingle; unlike observeFormById it does
     * not react to later table changes.
     */
    public final Single observeFormByIdSingle(int formId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lead_scan_forms WHERE lead_scan_form_id=? LIMIT 1", 1);
        _statement.bindLong(1, formId);
        return RxRoom.createSingle(new TormeTorFormQuery(this, _statement, 3));
    }

    @Override
    public final long getIdOf(Object o) {
        TormeTorFormDB entity = (TormeTorFormDB) o;
        long _result;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id the insert adapter reports, with the insert in its own
            // transaction.
            _result = this.__insertAdapterOfTormeTorFormDB.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _result;
    }

    @Override
    public final List getIds(List items) {
        List<Long> _result;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Batch form of getIdOf: all items are inserted in one transaction, so an exception
            // leaves none of them stored.
            _result = this.__insertAdapterOfTormeTorFormDB.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _result;
    }

    /** Ids of the component's stored forms that are not drafts. */
    public final List<Integer> getNonDraftFormIdsByComponentId(int componentId) {
        // The component id is the only bound argument, and the isDraft = 0 filter drops drafts.
        return RoomQueryHelpers.queryIds(__db, "SELECT lead_scan_form_id FROM lead_scan_forms WHERE componentId=? AND isDraft = 0", componentId);
    }

    /** Sets the default flag of every published form of the component. */
    public final void setDefaultByComponent(boolean isDefault, int componentId) {
        // true is passed as 1 and false as 0, together with componentId, matching kind 0 of
        // TormeTorFormUpdateStatement; draft forms keep their flag.
        RoomQueryHelpers.runShared(__db, setDefaultByComponentStatement, isDefault ? 1L : 0L, componentId);
    }
}
