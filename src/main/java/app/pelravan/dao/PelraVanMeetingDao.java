/*
 * Stores Pelra Van meetings in bm_meetings and loads the users related to them. Single and list
 * writes run in their own transactions through the operation-1 write adapter. Inserts that need
 * row ids go through EntityInsertAdapter. loadUsersByIds fills caller-provided user lists keyed by
 * user id from the users table, batching more than 999 keys. A user's avatar attachment is rebuilt
 * from its embedded columns. Meeting ids by component, delete by id, and the rescheduled and
 * accepted lookups are plain queries. The two lookups hand their prepared query to
 * PelraVanCallable to map rows into meetings with users.
 */
package app.pelravan.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;
import com.quaderel.data.database.model.user.UserDB;

import business.matching.models.PelraVanMeetingWithUsers;

import converters.Converters;

import app.db.AttachmentDb;

import app.database.insert.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;


public final class PelraVanMeetingDao extends BaseEntityDao {
    
    public final RoomDatabase __db;
    
    /**
     * Built with operation 1, which runs UPDATE OR ABORT by meeting_id. insertEntity and
     * insertEntities send meetings through it, so they rewrite existing rows.
     */
    public final PelraVanMeetingWriteAdapter __updateAdapterOfPelraVanMeetingDB;
    
    /**
     * Built with the code 7. It backs getIdOf and getIds(List), which return row ids.
     */
    public final EntityInsertAdapter __insertAdapterOfPelraVanMeetingDB;
    
    public final Converters typeConverters;
    
    public PelraVanMeetingDao(final RoomDatabase __db) {
        this.typeConverters = new Converters();
        this.__db = __db;
        this.__insertAdapterOfPelraVanMeetingDB = new EntityInsertAdapter(this, __db, 7);
        new PelraVanMeetingWriteAdapter(this, __db, 0);
        this.__updateAdapterOfPelraVanMeetingDB = new PelraVanMeetingWriteAdapter(this, __db, 1);
    }
    
    @Override
    public final void insertEntity(Object _item) {
        PelraVanMeetingDB _pelraVanMeetingDB = (PelraVanMeetingDB) _item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If anything throws before setTransactionSuccessful, endTransaction rolls the update
            // back.
            __updateAdapterOfPelraVanMeetingDB.handle(_pelraVanMeetingDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public final void insertEntities(ArrayList _item) {
        ArrayList _pelraVanMeetingDB = _item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole list, so the meetings are updated together or not
            // at all.
            __updateAdapterOfPelraVanMeetingDB.handleMultiple(_pelraVanMeetingDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public final void insertNewEntities(List _item) {
        List _pelraVanMeetingDB = _item;
        // Runs without the suspending-transaction check the other writes make. The base class's
        // work for the list commits as one unit.
        __db.beginTransaction();
        try {
            super.insertNewEntities(_pelraVanMeetingDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * The map is both input and output: each users row whose id is a key is added to that key's
     * list. An empty key set returns before any query, and rows for ids that are not keys are
     * skipped.
     */
    public final void loadUsersByIds(final ArrayMap<String, ArrayList<UserDB>> _map) {
        final Set<String> tmpKeySet = _map.keySet();
        if (tmpKeySet.isEmpty()) {
            return;
        }
        // The 999-key batching keeps each IN list within SQLite's bound-parameter limit. For
        // example, 1,000 ids give one call with 999 keys and one with 1.
        if (_map.size() > 999) {
            // Process larger maps in chunks of 999 keys
            ArrayMap<String, ArrayList<UserDB>> _chunk = new ArrayMap<>(999);
            final int _size = _map.size();
            int _i = 0;
            int _chunkCount = 0;
            while (_i < _size) {
                _chunk.put(_map.keyAt(_i), _map.valueAt(_i));
                _i++;
                if (++_chunkCount == 999) {
                    loadUsersByIds(_chunk);
                    _chunk = new ArrayMap<>(999);
                    _chunkCount = 0;
                }
            }
            if (_chunkCount > 0) {
                loadUsersByIds(_chunk);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`pelraVanFilterTags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `users` WHERE `id` IN (");
        // Placeholders and bindings are both counted from tmpKeySet, so the two numbers always
        // agree.
        final int _inputSize = tmpKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order, filling positions 1 to n in step with the
        // placeholders.
        for (String str : tmpKeySet) {
            // A null key is bound as NULL, which under SQL's IN rules matches no row.
            if (str == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, str);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // Without an id column no row can be matched to a key, so the lists stay untouched.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfPelraVanFilterTags = CursorUtil.getColumnIndexOrThrow(_cursor, "pelraVanFilterTags");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
            final int _cursorIndexOfSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<UserDB> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final UserDB _item_1;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpFirstName;
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    final String _tmpLastName;
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    final String _tmpQrCode;
                    _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                    final String _tmpPosition;
                    _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                    final String _tmpCompany;
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                    final List _tmpTags;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfTags);
                    // tags and pelraVanFilterTags are stored as text and decoded into lists by
                    // Converters.
                    _tmpTags = Converters.toTagList(_tmp);
                    final List _tmpPelraVanFilterTags;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfPelraVanFilterTags);
                    _tmpPelraVanFilterTags = Converters.toFilterTagList(_tmp_1);
                    final AttachmentDb _tmpAvatarAttachment;
                    // The avatar is embedded across eight attachment_ columns. It reads as null
                    // only when all eight are NULL; a single non-null column is enough to build an
                    // AttachmentDb.
                    if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSizeBytes)) {
                        _tmpAvatarAttachment = null;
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
                        final double _tmpSizeBytes;
                        // The size column is read as a double to match AttachmentDb's constructor.
                        _tmpSizeBytes = _cursor.getDouble(_cursorIndexOfSizeBytes);
                        _tmpAvatarAttachment = new AttachmentDb(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSizeBytes);
                    }
                    _item_1 = new UserDB(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpPelraVanFilterTags,_tmpAvatarAttachment);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
    
    /**
     * One placeholder is added per entry in _ids. A null entry is bound as NULL and so deletes
     * nothing.
     */
    public final void deleteByIds(final List<Integer> _ids) {
        final StringBuilder _stringBuilder = RoomQueryHelpers.newQueryBuilder(__db, "DELETE FROM bm_meetings WHERE meeting_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, _ids.size());
        // The statement is compiled before the transaction opens, and only its execution runs
        // inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.append(")").toString());
        int _argIndex = 1;
        for (Integer _item : _ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                long _tmp = (long) _item.intValue();
                _stmt.bindLong(_argIndex, _tmp);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so callers cannot tell how many meetings
            // were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public final long getIdOf(Object _item) {
        PelraVanMeetingDB _pelraVanMeetingDB = (PelraVanMeetingDB) _item;
        long returnVal;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            returnVal = __insertAdapterOfPelraVanMeetingDB.insertAndReturnId(_pelraVanMeetingDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return returnVal;
    }
    
    @Override
    public final List getIds(List _item) {
        List _arrayOfPelraVanMeetingDB = _item;
        List<Long> returnVal;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            returnVal = __insertAdapterOfPelraVanMeetingDB.insertAndReturnIdsList(_arrayOfPelraVanMeetingDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return returnVal;
    }

    /** The ids of the component's stored meetings. */
    public final List<Integer> getIds(int componentId) {
        // Overloads getIds(List): this version reads the stored meeting ids of a component and
        // inserts nothing.
        return RoomQueryHelpers.queryIds(__db, "SELECT meeting_id FROM bm_meetings WHERE componentId = ?", componentId);
    }

    /** The component's stored meetings in the rescheduled state, with their users. */
    public final List<PelraVanMeetingWithUsers> getMeetingsRescheduled(int componentId) {
        // The status literal must equal the text Converters.fromPelraVanStatus writes into the
        // status column, or no rows match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'rescheduled'", 1);
        query.bindLong(1, componentId);
        // The callable gets 0 here and 1 in getMeetingsAccepted. call() runs on the calling
        // thread, and its result is cast without a check to the meetings-with-users list.
        return (List<PelraVanMeetingWithUsers>) new PelraVanCallable(this, query, 0).call();
    }

    /** The component's stored meetings in the accepted state, with their users. */
    public final List<PelraVanMeetingWithUsers> getMeetingsAccepted(int componentId) {
        // Same path as the rescheduled query, but filtering on 'accepted'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted'", 1);
        query.bindLong(1, componentId);
        return (List<PelraVanMeetingWithUsers>) new PelraVanCallable(this, query, 1).call();
    }
}
