/*
 * Runs a prepared Room query over form rows and turns each returned row into a
 * TormeTorFormWithFields that pairs the form with a list of its fields. query() walks the cursor
 * twice. The first pass puts each distinct lead_scan_form_id into a LongSparseArray with an empty
 * list, the dao's loadFieldsForForms then receives that map, and the second pass builds one form
 * per row and attaches the list stored under its id. call() makes the object usable as a Callable
 * and returns query(), and finalize() releases the statement once the object is collected. Every
 * value of queryIndex leads to the same code in all three switches.
 */
package app.database.tormetor;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.tormetor.TormeTorFormWithFields;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TormeTorFormQuery implements Callable {

    /**
     * Any int is accepted; values outside 0 to 3 fall to the default branch of each switch.
     */
    public final int queryIndex;
    /**
     * Supplies the database handle __db and loadFieldsForForms, which receives the id map between
     * the two cursor passes.
     */
    public final TormeTorFormDao dao;
    /**
     * Arguments must already be bound, because nothing here binds them; query() reads it on each
     * run and only finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Returns the list from query(); a missing column or any cursor error propagates out of call
     * unchanged.
     */
    @Override
    public final Object call() {
        switch (queryIndex) {
            case 0: return query();
            case 1: return query();
            case 2: return query();
            case 3: return query();
            default: return query();
        }
    }

    /**
     * Stores the three values without checks; a null dao or statement fails only later, when
     * query() or finalize uses it.
     */
    public TormeTorFormQuery(final TormeTorFormDao dao, final RoomSQLiteQuery statement, final int queryIndex) {
        this.queryIndex = queryIndex;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Runs when the garbage collector reclaims this object, at no fixed time, so the statement
     * stays held until then; release returns the RoomSQLiteQuery to Room's shared pool so later
     * acquire calls can reuse it.
     */
    @Override
    public final void finalize() {
        final int queryIndex = this.queryIndex;
        switch (queryIndex) {
            case 0:  {
                statement.release();
                break;
            }
            case 1:  {
                statement.release();
                break;
            }
            case 2:  {
                statement.release();
                break;
            }
            case 3:  {
                statement.release();
                break;
            }
            default:  {
                // queryIndex values outside 0 to 3 also release the statement here, so every
                // instance gives its statement back once it is collected.
                statement.release();
                break;
            }
        }
    }

    /**
     * Builds one entry per cursor row in cursor order, so the list length equals getCount() and
     * any ORDER BY in the bound statement carries through. The cursor is closed in finally even if
     * a lookup or the field load throws.
     */
    public final java.util.ArrayList<TormeTorFormWithFields> query() {
        final int queryIndex = this.queryIndex;
        switch (queryIndex) {
            case 0: {
                final TormeTorFormDao _this = dao;
                final RoomSQLiteQuery _statement = statement;
                final java.util.ArrayList<TormeTorFormWithFields> __result;
                // Passing true lets DBUtil hand back an in-memory copy of the cursor, and null
                // means no cancellation signal; the rows are walked twice below, first for keys
                // and then for objects.
                final Cursor __cursor = DBUtil.query(_this.__db, _statement, true, null);
                try {
                    // getColumnIndexOrThrow throws when the result lacks a column of that name, so
                    // the query must select all nine columns under exactly these names; each index
                    // is looked up once and reused on every row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "lead_scan_form_id");
                    final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(__cursor, "componentId");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(__cursor, "order");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
                    final int _cursorIndexOfFormConfig = CursorUtil.getColumnIndexOrThrow(__cursor, "formConfig");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(__cursor, "isDefault");
                    final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(__cursor, "isDraft");
                    final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "createdAtTimestamp");
                    final int _cursorIndexOfUpdatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "updatedAtTimestamp");
                    // Maps each distinct form id to the list that will hold its fields; keys are
                    // primitive longs, so the id is read with getLong in this pass.
                    final LongSparseArray _collectionFields = new LongSparseArray();
                    // First pass: only ids are read and no objects are built yet.
                    while (__cursor.moveToNext()) {
                        // A row with a NULL id adds no key, so no field list is loaded for it.
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey;
                            _tmpKey = __cursor.getLong(_cursorIndexOfId);
                            // This check keeps one list per id. Rows with ids 5, 5 and 7 leave two
                            // keys, 5 and 7, and both rows for 5 later share one list object.
                            if (_collectionFields.get(_tmpKey) == null) {
                                _collectionFields.put(_tmpKey, new ArrayList<>());
                            }
                        }
                    }
                    // Rewinds to before the first row so the next moveToNext loop starts at row 0;
                    // without it the second pass would see no rows and the result would be empty.
                    __cursor.moveToPosition(-1);
                    // Must run after the key pass and before the build pass: the map now holds
                    // every distinct id, and the lists attached below are whatever the map holds
                    // for each id once this call returns.
                    _this.loadFieldsForForms(_collectionFields);
                    // Capacity equals the row count because every row adds exactly one entry,
                    // including a row whose form is null; four rows give four entries even if two
                    // of them share an id.
                    __result = new ArrayList<TormeTorFormWithFields>(__cursor.getCount());
                    while (__cursor.moveToNext()) {
                        final com.quaderel.data.database.model.tormetor.TormeTorFormDB _item;
                        // Only when every column is NULL is the form left null. If any column has
                        // a value, a TormeTorFormDB is built.
                        if (__cursor.isNull(_cursorIndexOfId) && __cursor.isNull(_cursorIndexOfComponentId) && __cursor.isNull(_cursorIndexOfOrder) && __cursor.isNull(_cursorIndexOfTitle) && __cursor.isNull(_cursorIndexOfFormConfig) && __cursor.isNull(_cursorIndexOfIsDefault) && __cursor.isNull(_cursorIndexOfIsDraft) && __cursor.isNull(_cursorIndexOfCreatedAtTimestamp) && __cursor.isNull(_cursorIndexOfUpdatedAtTimestamp)) {
                            _item = null;
                        } else {
                            final Integer _tmpId;
                            // Of the numeric columns only the id is null-checked, so a row with a
                            // NULL id but some other column set still yields a form whose id is
                            // null.
                            if (__cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = __cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpComponentId;
                            _tmpComponentId = __cursor.getInt(_cursorIndexOfComponentId);
                            final int _tmpOrder;
                            _tmpOrder = __cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpTitle;
                            _tmpTitle = __cursor.getString(_cursorIndexOfTitle);
                            final String _tmpFormConfig;
                            _tmpFormConfig = __cursor.getString(_cursorIndexOfFormConfig);
                            final boolean _tmpIsDefault;
                            final int _tmp;
                            _tmp = __cursor.getInt(_cursorIndexOfIsDefault);
                            // Booleans are stored as integers and any non-zero value counts as
                            // true: 1 or 2 give true, and only 0 gives false.
                            _tmpIsDefault = _tmp != 0;
                            final boolean _tmpIsDraft;
                            final int _tmp_1;
                            _tmp_1 = __cursor.getInt(_cursorIndexOfIsDraft);
                            _tmpIsDraft = _tmp_1 != 0;
                            final long _tmpCreatedAtTimestamp;
                            _tmpCreatedAtTimestamp = __cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                            final long _tmpUpdatedAtTimestamp;
                            _tmpUpdatedAtTimestamp = __cursor.getLong(_cursorIndexOfUpdatedAtTimestamp);
                            // Arguments follow the column order above. Title and formConfig are
                            // both strings and the two timestamps are both longs, so swapping
                            // either pair would compile and silently exchange the values.
                            _item = new com.quaderel.data.database.model.tormetor.TormeTorFormDB(_tmpId,_tmpComponentId,_tmpOrder,_tmpTitle,_tmpFormConfig,_tmpIsDefault,_tmpIsDraft,_tmpCreatedAtTimestamp,_tmpUpdatedAtTimestamp);
                        }
                        java.util.ArrayList _tmpFieldsCollection;
                        // This is the same null test as in the first pass, so every id that got a
                        // key there finds its list here.
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1;
                            _tmpKey_1 = __cursor.getLong(_cursorIndexOfId);
                            _tmpFieldsCollection = (java.util.ArrayList) _collectionFields.get(_tmpKey_1);
                        } else {
                            _tmpFieldsCollection = null;
                        }
                        // A NULL id, or an id with no entry left in the map, gets a fresh empty
                        // list, so the fields list in the result is never null.
                        if (_tmpFieldsCollection == null) {
                            _tmpFieldsCollection = new java.util.ArrayList<>();
                        }
                        final TormeTorFormWithFields _tmpObject;
                        // Rows that share an id get separate TormeTorFormWithFields objects that
                        // hold the same list, so changing one entry's fields changes the other's.
                        _tmpObject = new TormeTorFormWithFields(_item,_tmpFieldsCollection);
                        __result.add(_tmpObject);
                    }
                } finally {
                    // Closing here covers every exit, including an exception from a column lookup,
                    // loadFieldsForForms or a constructor, before the exception leaves query().
                    __cursor.close();
                }
            return __result;
            }
            // Runs the same two-pass read as case 0 with its own local names; a change to the
            // column set or to the form constructor has to be copied into every branch to keep
            // them alike.
            case 1: {
                final TormeTorFormDao _this = dao;
                final RoomSQLiteQuery _statement = statement;
                final java.util.ArrayList<TormeTorFormWithFields> __result;
                final Cursor __cursor = DBUtil.query(_this.__db, _statement, true, null);
                try {
                    // The nine lookups repeat on each call, so a renamed column fails on the first
                    // query() run, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "lead_scan_form_id");
                    final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(__cursor, "componentId");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(__cursor, "order");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
                    final int _cursorIndexOfFormConfig = CursorUtil.getColumnIndexOrThrow(__cursor, "formConfig");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(__cursor, "isDefault");
                    final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(__cursor, "isDraft");
                    final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "createdAtTimestamp");
                    final int _cursorIndexOfUpdatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "updatedAtTimestamp");
                    final LongSparseArray _collectionFields = new LongSparseArray();
                    // Example: rows with ids 3, NULL and 3 end this loop with a single key, 3.
                    while (__cursor.moveToNext()) {
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey;
                            _tmpKey = __cursor.getLong(_cursorIndexOfId);
                            if (_collectionFields.get(_tmpKey) == null) {
                                _collectionFields.put(_tmpKey, new ArrayList<>());
                            }
                        }
                    }
                    // In that example the second pass visits all three rows again, so three
                    // entries are added.
                    __cursor.moveToPosition(-1);
                    _this.loadFieldsForForms(_collectionFields);
                    // getCount() is the total row count and does not depend on where the cursor
                    // currently sits.
                    __result = new ArrayList<TormeTorFormWithFields>(__cursor.getCount());
                    while (__cursor.moveToNext()) {
                        final com.quaderel.data.database.model.tormetor.TormeTorFormDB _item_1;
                        // In the example, if the NULL-id row has a title, this test fails and a
                        // form with a null id is built for that row.
                        if (__cursor.isNull(_cursorIndexOfId) && __cursor.isNull(_cursorIndexOfComponentId) && __cursor.isNull(_cursorIndexOfOrder) && __cursor.isNull(_cursorIndexOfTitle) && __cursor.isNull(_cursorIndexOfFormConfig) && __cursor.isNull(_cursorIndexOfIsDefault) && __cursor.isNull(_cursorIndexOfIsDraft) && __cursor.isNull(_cursorIndexOfCreatedAtTimestamp) && __cursor.isNull(_cursorIndexOfUpdatedAtTimestamp)) {
                            _item_1 = null;
                        } else {
                            final Integer _tmpId_1;
                            if (__cursor.isNull(_cursorIndexOfId)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = __cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpComponentId_1;
                            _tmpComponentId_1 = __cursor.getInt(_cursorIndexOfComponentId);
                            final int _tmpOrder_1;
                            _tmpOrder_1 = __cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpTitle_1;
                            _tmpTitle_1 = __cursor.getString(_cursorIndexOfTitle);
                            final String _tmpFormConfig_1;
                            _tmpFormConfig_1 = __cursor.getString(_cursorIndexOfFormConfig);
                            final boolean _tmpIsDefault_1;
                            final int _tmp_2;
                            _tmp_2 = __cursor.getInt(_cursorIndexOfIsDefault);
                            _tmpIsDefault_1 = _tmp_2 != 0;
                            final boolean _tmpIsDraft_1;
                            final int _tmp_3;
                            _tmp_3 = __cursor.getInt(_cursorIndexOfIsDraft);
                            _tmpIsDraft_1 = _tmp_3 != 0;
                            final long _tmpCreatedAtTimestamp_1;
                            _tmpCreatedAtTimestamp_1 = __cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                            final long _tmpUpdatedAtTimestamp_1;
                            _tmpUpdatedAtTimestamp_1 = __cursor.getLong(_cursorIndexOfUpdatedAtTimestamp);
                            _item_1 = new com.quaderel.data.database.model.tormetor.TormeTorFormDB(_tmpId_1,_tmpComponentId_1,_tmpOrder_1,_tmpTitle_1,_tmpFormConfig_1,_tmpIsDefault_1,_tmpIsDraft_1,_tmpCreatedAtTimestamp_1,_tmpUpdatedAtTimestamp_1);
                        }
                        java.util.ArrayList _tmpFieldsCollection_1;
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1;
                            _tmpKey_1 = __cursor.getLong(_cursorIndexOfId);
                            // Both id-3 rows of the example receive the list stored under key 3;
                            // the NULL-id row skips the map and gets an empty list just below.
                            _tmpFieldsCollection_1 = (java.util.ArrayList) _collectionFields.get(_tmpKey_1);
                        } else {
                            _tmpFieldsCollection_1 = null;
                        }
                        if (_tmpFieldsCollection_1 == null) {
                            // A list made here is never put into the map, so it belongs to this
                            // entry alone.
                            _tmpFieldsCollection_1 = new java.util.ArrayList<>();
                        }
                        final TormeTorFormWithFields _tmpObject_1;
                        _tmpObject_1 = new TormeTorFormWithFields(_item_1,_tmpFieldsCollection_1);
                        __result.add(_tmpObject_1);
                    }
                } finally {
                    __cursor.close();
                }
            return __result;
            }
            // Identical to case 0; which forms come back is decided by the arguments already bound
            // in the statement, not by this branch.
            case 2: {
                final TormeTorFormDao _this = dao;
                final RoomSQLiteQuery _statement = statement;
                final java.util.ArrayList<TormeTorFormWithFields> __result;
                // Each call opens a new cursor from the same statement, so repeated calls run the
                // query again.
                final Cursor __cursor = DBUtil.query(_this.__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "lead_scan_form_id");
                    final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(__cursor, "componentId");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(__cursor, "order");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
                    final int _cursorIndexOfFormConfig = CursorUtil.getColumnIndexOrThrow(__cursor, "formConfig");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(__cursor, "isDefault");
                    final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(__cursor, "isDraft");
                    final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "createdAtTimestamp");
                    final int _cursorIndexOfUpdatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "updatedAtTimestamp");
                    // Created afresh on every call, so field lists are never shared between two
                    // query() runs.
                    final LongSparseArray _collectionFields = new LongSparseArray();
                    while (__cursor.moveToNext()) {
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey;
                            _tmpKey = __cursor.getLong(_cursorIndexOfId);
                            // Example: ten rows that all carry id 8 leave one key and one list,
                            // which all ten entries later share.
                            if (_collectionFields.get(_tmpKey) == null) {
                                _collectionFields.put(_tmpKey, new ArrayList<>());
                            }
                        }
                    }
                    __cursor.moveToPosition(-1);
                    // With zero rows the map reaches this call empty, and the result below is an
                    // empty list, not null.
                    _this.loadFieldsForForms(_collectionFields);
                    __result = new ArrayList<TormeTorFormWithFields>(__cursor.getCount());
                    while (__cursor.moveToNext()) {
                        final com.quaderel.data.database.model.tormetor.TormeTorFormDB _item_2;
                        if (__cursor.isNull(_cursorIndexOfId) && __cursor.isNull(_cursorIndexOfComponentId) && __cursor.isNull(_cursorIndexOfOrder) && __cursor.isNull(_cursorIndexOfTitle) && __cursor.isNull(_cursorIndexOfFormConfig) && __cursor.isNull(_cursorIndexOfIsDefault) && __cursor.isNull(_cursorIndexOfIsDraft) && __cursor.isNull(_cursorIndexOfCreatedAtTimestamp) && __cursor.isNull(_cursorIndexOfUpdatedAtTimestamp)) {
                            _item_2 = null;
                        } else {
                            final Integer _tmpId_2;
                            if (__cursor.isNull(_cursorIndexOfId)) {
                                _tmpId_2 = null;
                            } else {
                                _tmpId_2 = __cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpComponentId_2;
                            _tmpComponentId_2 = __cursor.getInt(_cursorIndexOfComponentId);
                            final int _tmpOrder_2;
                            _tmpOrder_2 = __cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpTitle_2;
                            _tmpTitle_2 = __cursor.getString(_cursorIndexOfTitle);
                            final String _tmpFormConfig_2;
                            _tmpFormConfig_2 = __cursor.getString(_cursorIndexOfFormConfig);
                            // Example: isDefault stored as 1 and isDraft stored as 0 give a form
                            // with isDefault true and isDraft false.
                            final boolean _tmpIsDefault_2;
                            final int _tmp_4;
                            _tmp_4 = __cursor.getInt(_cursorIndexOfIsDefault);
                            _tmpIsDefault_2 = _tmp_4 != 0;
                            final boolean _tmpIsDraft_2;
                            final int _tmp_5;
                            _tmp_5 = __cursor.getInt(_cursorIndexOfIsDraft);
                            _tmpIsDraft_2 = _tmp_5 != 0;
                            final long _tmpCreatedAtTimestamp_2;
                            // Both timestamps are read whole as longs, so values beyond int range
                            // keep their full value.
                            _tmpCreatedAtTimestamp_2 = __cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                            final long _tmpUpdatedAtTimestamp_2;
                            _tmpUpdatedAtTimestamp_2 = __cursor.getLong(_cursorIndexOfUpdatedAtTimestamp);
                            _item_2 = new com.quaderel.data.database.model.tormetor.TormeTorFormDB(_tmpId_2,_tmpComponentId_2,_tmpOrder_2,_tmpTitle_2,_tmpFormConfig_2,_tmpIsDefault_2,_tmpIsDraft_2,_tmpCreatedAtTimestamp_2,_tmpUpdatedAtTimestamp_2);
                        }
                        java.util.ArrayList _tmpFieldsCollection_2;
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1;
                            _tmpKey_1 = __cursor.getLong(_cursorIndexOfId);
                            // The raw map returns Object, so this cast throws ClassCastException
                            // if something other than an ArrayList was stored under the key.
                            _tmpFieldsCollection_2 = (java.util.ArrayList) _collectionFields.get(_tmpKey_1);
                        } else {
                            _tmpFieldsCollection_2 = null;
                        }
                        if (_tmpFieldsCollection_2 == null) {
                            _tmpFieldsCollection_2 = new java.util.ArrayList<>();
                        }
                        final TormeTorFormWithFields _tmpObject_2;
                        _tmpObject_2 = new TormeTorFormWithFields(_item_2,_tmpFieldsCollection_2);
                        __result.add(_tmpObject_2);
                    }
                } finally {
                    __cursor.close();
                }
            return __result;
            }
            // Same sequence once more; the list it builds is new on each call and is not kept by
            // this object.
            case 3: {
                final TormeTorFormDao _this = dao;
                final RoomSQLiteQuery _statement = statement;
                final java.util.ArrayList<TormeTorFormWithFields> __result;
                final Cursor __cursor = DBUtil.query(_this.__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "lead_scan_form_id");
                    final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(__cursor, "componentId");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(__cursor, "order");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
                    final int _cursorIndexOfFormConfig = CursorUtil.getColumnIndexOrThrow(__cursor, "formConfig");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(__cursor, "isDefault");
                    final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(__cursor, "isDraft");
                    final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "createdAtTimestamp");
                    final int _cursorIndexOfUpdatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "updatedAtTimestamp");
                    final LongSparseArray _collectionFields = new LongSparseArray();
                    while (__cursor.moveToNext()) {
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey;
                            _tmpKey = __cursor.getLong(_cursorIndexOfId);
                            if (_collectionFields.get(_tmpKey) == null) {
                                // Each list is empty when it is added; these are the objects
                                // loadFieldsForForms finds in the map.
                                _collectionFields.put(_tmpKey, new ArrayList<>());
                            }
                        }
                    }
                    __cursor.moveToPosition(-1);
                    _this.loadFieldsForForms(_collectionFields);
                    __result = new ArrayList<TormeTorFormWithFields>(__cursor.getCount());
                    // Second pass: each row maps to exactly one added entry, and no row is
                    // skipped.
                    while (__cursor.moveToNext()) {
                        final com.quaderel.data.database.model.tormetor.TormeTorFormDB _item_3;
                        if (__cursor.isNull(_cursorIndexOfId) && __cursor.isNull(_cursorIndexOfComponentId) && __cursor.isNull(_cursorIndexOfOrder) && __cursor.isNull(_cursorIndexOfTitle) && __cursor.isNull(_cursorIndexOfFormConfig) && __cursor.isNull(_cursorIndexOfIsDefault) && __cursor.isNull(_cursorIndexOfIsDraft) && __cursor.isNull(_cursorIndexOfCreatedAtTimestamp) && __cursor.isNull(_cursorIndexOfUpdatedAtTimestamp)) {
                            _item_3 = null;
                        } else {
                            final Integer _tmpId_3;
                            // A NULL id becomes a null Integer rather than 0, so a missing id and
                            // id 0 stay distinguishable in the form.
                            if (__cursor.isNull(_cursorIndexOfId)) {
                                _tmpId_3 = null;
                            } else {
                                _tmpId_3 = __cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpComponentId_3;
                            _tmpComponentId_3 = __cursor.getInt(_cursorIndexOfComponentId);
                            final int _tmpOrder_3;
                            _tmpOrder_3 = __cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpTitle_3;
                            _tmpTitle_3 = __cursor.getString(_cursorIndexOfTitle);
                            final String _tmpFormConfig_3;
                            _tmpFormConfig_3 = __cursor.getString(_cursorIndexOfFormConfig);
                            final boolean _tmpIsDefault_3;
                            final int _tmp_6;
                            _tmp_6 = __cursor.getInt(_cursorIndexOfIsDefault);
                            _tmpIsDefault_3 = _tmp_6 != 0;
                            final boolean _tmpIsDraft_3;
                            final int _tmp_7;
                            _tmp_7 = __cursor.getInt(_cursorIndexOfIsDraft);
                            _tmpIsDraft_3 = _tmp_7 != 0;
                            final long _tmpCreatedAtTimestamp_3;
                            _tmpCreatedAtTimestamp_3 = __cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                            final long _tmpUpdatedAtTimestamp_3;
                            _tmpUpdatedAtTimestamp_3 = __cursor.getLong(_cursorIndexOfUpdatedAtTimestamp);
                            // Built from this row alone; columns from other rows with the same id
                            // are not merged into it.
                            _item_3 = new com.quaderel.data.database.model.tormetor.TormeTorFormDB(_tmpId_3,_tmpComponentId_3,_tmpOrder_3,_tmpTitle_3,_tmpFormConfig_3,_tmpIsDefault_3,_tmpIsDraft_3,_tmpCreatedAtTimestamp_3,_tmpUpdatedAtTimestamp_3);
                        }
                        java.util.ArrayList _tmpFieldsCollection_3;
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1;
                            _tmpKey_1 = __cursor.getLong(_cursorIndexOfId);
                            _tmpFieldsCollection_3 = (java.util.ArrayList) _collectionFields.get(_tmpKey_1);
                        } else {
                            _tmpFieldsCollection_3 = null;
                        }
                        if (_tmpFieldsCollection_3 == null) {
                            _tmpFieldsCollection_3 = new java.util.ArrayList<>();
                        }
                        final TormeTorFormWithFields _tmpObject_3;
                        _tmpObject_3 = new TormeTorFormWithFields(_item_3,_tmpFieldsCollection_3);
                        __result.add(_tmpObject_3);
                    }
                } finally {
                    __cursor.close();
                }
            return __result;
            }
            // Reached for any queryIndex other than 0 to 3, negative values included, and performs
            // the same read as case 0.
            default: {
                final TormeTorFormDao _this = dao;
                final RoomSQLiteQuery _statement = statement;
                final java.util.ArrayList<TormeTorFormWithFields> __result;
                final Cursor __cursor = DBUtil.query(_this.__db, _statement, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "lead_scan_form_id");
                    final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(__cursor, "componentId");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(__cursor, "order");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
                    final int _cursorIndexOfFormConfig = CursorUtil.getColumnIndexOrThrow(__cursor, "formConfig");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(__cursor, "isDefault");
                    final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(__cursor, "isDraft");
                    final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "createdAtTimestamp");
                    final int _cursorIndexOfUpdatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "updatedAtTimestamp");
                    // Keys are only ever added here, never removed, so after this loop the map's
                    // size is the number of distinct non-NULL ids.
                    final LongSparseArray _collectionFields = new LongSparseArray();
                    while (__cursor.moveToNext()) {
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey;
                            // Read as a long to match the map's key type; the same value is read
                            // again with getLong in the second pass.
                            _tmpKey = __cursor.getLong(_cursorIndexOfId);
                            if (_collectionFields.get(_tmpKey) == null) {
                                _collectionFields.put(_tmpKey, new ArrayList<>());
                            }
                        }
                    }
                    __cursor.moveToPosition(-1);
                    // If this call throws, the finally below still closes the cursor and no
                    // partial list is returned.
                    _this.loadFieldsForForms(_collectionFields);
                    __result = new ArrayList<TormeTorFormWithFields>(__cursor.getCount());
                    while (__cursor.moveToNext()) {
                        final com.quaderel.data.database.model.tormetor.TormeTorFormDB _item_4;
                        if (__cursor.isNull(_cursorIndexOfId) && __cursor.isNull(_cursorIndexOfComponentId) && __cursor.isNull(_cursorIndexOfOrder) && __cursor.isNull(_cursorIndexOfTitle) && __cursor.isNull(_cursorIndexOfFormConfig) && __cursor.isNull(_cursorIndexOfIsDefault) && __cursor.isNull(_cursorIndexOfIsDraft) && __cursor.isNull(_cursorIndexOfCreatedAtTimestamp) && __cursor.isNull(_cursorIndexOfUpdatedAtTimestamp)) {
                            _item_4 = null;
                        } else {
                            final Integer _tmpId_4;
                            if (__cursor.isNull(_cursorIndexOfId)) {
                                _tmpId_4 = null;
                            } else {
                                _tmpId_4 = __cursor.getInt(_cursorIndexOfId);
                            }
                            final int _tmpComponentId_4;
                            _tmpComponentId_4 = __cursor.getInt(_cursorIndexOfComponentId);
                            final int _tmpOrder_4;
                            _tmpOrder_4 = __cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpTitle_4;
                            _tmpTitle_4 = __cursor.getString(_cursorIndexOfTitle);
                            final String _tmpFormConfig_4;
                            _tmpFormConfig_4 = __cursor.getString(_cursorIndexOfFormConfig);
                            final boolean _tmpIsDefault_4;
                            final int _tmp_8;
                            _tmp_8 = __cursor.getInt(_cursorIndexOfIsDefault);
                            _tmpIsDefault_4 = _tmp_8 != 0;
                            final boolean _tmpIsDraft_4;
                            final int _tmp_9;
                            _tmp_9 = __cursor.getInt(_cursorIndexOfIsDraft);
                            _tmpIsDraft_4 = _tmp_9 != 0;
                            final long _tmpCreatedAtTimestamp_4;
                            _tmpCreatedAtTimestamp_4 = __cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                            final long _tmpUpdatedAtTimestamp_4;
                            _tmpUpdatedAtTimestamp_4 = __cursor.getLong(_cursorIndexOfUpdatedAtTimestamp);
                            // Every value passed here has been copied out of the cursor, so the
                            // form stays valid after the cursor is closed.
                            _item_4 = new com.quaderel.data.database.model.tormetor.TormeTorFormDB(_tmpId_4,_tmpComponentId_4,_tmpOrder_4,_tmpTitle_4,_tmpFormConfig_4,_tmpIsDefault_4,_tmpIsDraft_4,_tmpCreatedAtTimestamp_4,_tmpUpdatedAtTimestamp_4);
                        }
                        java.util.ArrayList _tmpFieldsCollection_4;
                        // This uses the same key read as the first pass, so every non-NULL id here
                        // had a key put for it before loadFieldsForForms ran; the list fetched is
                        // whatever the map holds now.
                        if (!__cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_1;
                            _tmpKey_1 = __cursor.getLong(_cursorIndexOfId);
                            _tmpFieldsCollection_4 = (java.util.ArrayList) _collectionFields.get(_tmpKey_1);
                        } else {
                            _tmpFieldsCollection_4 = null;
                        }
                        if (_tmpFieldsCollection_4 == null) {
                            _tmpFieldsCollection_4 = new java.util.ArrayList<>();
                        }
                        final TormeTorFormWithFields _tmpObject_4;
                        // Entry order in the result matches row order, so an id that appears on
                        // several rows appears once per row.
                        _tmpObject_4 = new TormeTorFormWithFields(_item_4,_tmpFieldsCollection_4);
                        __result.add(_tmpObject_4);
                    }
                } finally {
                    __cursor.close();
                }
            return __result;
            }
        }
    }
}
