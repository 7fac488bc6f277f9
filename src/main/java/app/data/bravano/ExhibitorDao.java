/*
 * Room DAO for ExhibitorDB rows and the rows linked to them by exhibitor id. Writes go through
 * adapter objects inside database transactions: insertEntity and insertEntities use updateAdapter,
 * getIdOf and getIds use insertAdapter and return row ids, and insertIfMissing and
 * insertNewEntities run the BaseEntityDao versions in a transaction. Four loaders fill a
 * caller-owned LongSparseArray keyed by exhibitor id with attachments, contact persons, contact
 * users or interactive map locations. Large key sets are split into chunks and run recursively.
 * The caller must put a list under every key beforehand, because the loaders only append to
 * existing lists.
 */
package app.data.bravano;

import app.pelravan.dao.RoomQueryHelpers;

import com.quaderel.data.database.model.user.UserTagDB;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.database.insert.DeleteQuery;
import app.database.insert.EntityInsertAdapter;
import app.db.AttachmentDb;

import com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB;
import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB;
import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB;
import com.quaderel.data.database.model.bravano.ExhibitorDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB;

import java.util.ArrayList;
import java.util.List;

import converters.Converters;
import app.database.dao.BaseEntityDao;

/**
 * Data access for bravano. Every write runs inside its own transaction, so a failure partway
 * through a batch is rolled back as a whole.
 */
public final class ExhibitorDao extends BaseEntityDao<ExhibitorDB> {
    /**
     * Mutation adapter built with argument 0; deleteBravano is the only method that uses it.
     */
    public final ExhibitorMutationAdapter deletionAdapter;

    /**
     * Created with the DAO. The tag decoding in loadContactUsersByExhibitorIds calls the static
     * Converters.toTagList rather than going through this instance.
     */
    public final Converters tagsConverter = new Converters();
    /**
     * Every transaction, query and adapter in this class works against this one database.
     */
    public final RoomDatabase database;
    /**
     * Used only by getIdOf and getIds, the two writes that return row ids.
     */
    public final EntityInsertAdapter insertAdapter;
    /**
     * Mutation adapter built with argument 1; insertEntity and insertEntities write through it.
     */
    public final ExhibitorMutationAdapter updateAdapter;

    /** The delete query built here is created and then dropped. */
    public ExhibitorDao(RoomDatabase database) {
        this.database = database;
        // Each adapter receives this DAO and the database. The adapters are created once here and
        // shared by every later call, so all writes reuse the same instances.
        insertAdapter = new EntityInsertAdapter(this, database, 22);
        // Both mutation adapters are the same class and differ only in the integer passed. Which
        // field a method uses decides how its entities are written.
        deletionAdapter = new ExhibitorMutationAdapter(this, database, 0);
        updateAdapter = new ExhibitorMutationAdapter(this, database, 1);
        new DeleteQuery(database, 4);
    }

    /**
     * Writes one entity through updateAdapter.handle in its own transaction. Nothing is returned,
     * so callers cannot learn the row id this way.
     */
    @Override
    public final void insertEntity(ExhibitorDB exhibitorDB) {
        RoomDatabase database = this.database;
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before beginTransaction so nothing is opened if it fails.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(exhibitorDB);
            // Marks the transaction to commit. If handle throws, this line is skipped, and
            // endTransaction in the finally block then rolls the work back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes the whole list through updateAdapter.handleMultiple in one transaction, so a failure
     * on any element also rolls back the elements written before it.
     */
    @Override
    public final void insertEntities(ArrayList<ExhibitorDB> exhibitorDBs) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(exhibitorDBs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited insertIfMissing inside a transaction, so whatever reads and writes it
     * performs commit or roll back together.
     */
    @Override
    public final void insertIfMissing(ExhibitorDB exhibitorDB) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            super.insertIfMissing(exhibitorDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited insertNewEntities for the whole list inside one transaction, so a failure
     * partway through leaves none of the list written.
     */
    @Override
    public final void insertNewEntities(List<ExhibitorDB> exhibitorDBs) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            super.insertNewEntities(exhibitorDBs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Appends to each list in localMap the exhibitor_attachments rows whose exhibitorId equals
     * that list's key. The caller owns the map and its lists, and the method never creates or
     * clears a list. Calling it twice on the same map therefore adds every row twice.
     */
    public final void loadAttachmentsByExhibitorIds(LongSparseArray<ArrayList<ExhibitorAttachmentDB>> localMap) {
        // An empty map returns at once, so no query is built and no cursor is opened.
        if (localMap.isEmpty()) {
            return;
        }
        // Query in chunks so the bind parameter limit is not exceeded
        if (localMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each chunk map receives the same ArrayList objects as localMap, not copies, so rows
            // added during a recursive call land in the caller's lists. Example with Room's limit
            // of 999 and 2100 keys: calls are made for keys at positions 0–998, then 999–1997,
            // then the last 102 through the count > 0 branch.
            LongSparseArray<ArrayList<ExhibitorAttachmentDB>> tmpMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int count = 0;
            int limit = localMap.size();
            int index = 0;
            // index and mapIndex always advance together and walk localMap by position. keyAt
            // therefore visits each key once, in the map's ascending key order.
            int mapIndex = 0;
            while (index < limit) {
                long key = localMap.keyAt(mapIndex);
                ArrayList<ExhibitorAttachmentDB> value = localMap.get(key);
                tmpMap.put(key, value);
                index++;
                mapIndex++;
                count++;
                // A full chunk holds exactly the limit of keys and is not larger than it, so the
                // recursive call takes the single-query path below instead of splitting again.
                if (count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadAttachmentsByExhibitorIds(tmpMap);
                    // Create new instance of the tmp map
                    tmpMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    count = 0;
                }
            }
            // Sends the final partial chunk. It is skipped when the key count is an exact multiple
            // of the limit, because the last full chunk has already run.
            if (count > 0) {
                loadAttachmentsByExhibitorIds(tmpMap);
            }
            // Returns here so the keys just handled in chunks are not queried a second time by the
            // code below.
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `exhibitor_attachment_id`,`exhibitorId`,`name`,`fileUrl`,`contentType`,`size` FROM `exhibitor_attachments` WHERE `exhibitorId` IN (");
        final int _inputSize = localMap.size();
        // Writes one placeholder per key, separated by commas; three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the placeholder count, because the SQL has no other
        // parameters.
        final int _argCount = 0 + _inputSize;
        // Takes a statement from Room's shared query pool, sized for _argCount bind arguments.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in map order starting at position 1, because SQLite bind positions are
        // 1-based; the key at index i fills placeholder i + 1.
        for (int i = 0; i < localMap.size(); i++) {
            final long _item = localMap.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Runs the query without copying the cursor and without a cancellation signal, so rows are
        // read straight from the returned cursor.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The key column is looked up with the non-throwing getColumnIndex. If the result has
            // no exhibitorId column, the method returns with every list unchanged, and the finally
            // block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exhibitorId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The remaining columns use getColumnIndexOrThrow, so a missing one throws instead of
            // yielding -1. exhibitorId is resolved a second time here for the entity field.
            final int _cursorIndexOfExhibitorAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitor_attachment_id");
            final int _cursorIndexOfExhibitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // The key is read as a long to match the LongSparseArray keys, while the same
                // column is read again below as an int for the entity.
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<ExhibitorAttachmentDB> _tmpRelation = localMap.get(_tmpKey);
                // A row whose key finds no list, for example a key stored with a null value, is
                // skipped instead of causing a new list to be created.
                if (_tmpRelation != null) {
                    final ExhibitorAttachmentDB _item_1;
                    final int _tmpExhibitorAttachmentId;
                    _tmpExhibitorAttachmentId = _cursor.getInt(_cursorIndexOfExhibitorAttachmentId);
                    final int _tmpExhibitorId;
                    _tmpExhibitorId = _cursor.getInt(_cursorIndexOfExhibitorId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpFileUrl;
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                    final String _tmpContentType;
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                    final double _tmpSize;
                    // The size column is read as a double, not as an integer byte count.
                    _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                    _item_1 = new ExhibitorAttachmentDB(_tmpExhibitorAttachmentId, _tmpExhibitorId, _tmpName, _tmpFileUrl, _tmpContentType, _tmpSize);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closing in finally covers every exit path, including the early return when the key
            // column is missing.
            _cursor.close();
        }
    }

    /**
     * Same chunking, binding and appending as loadAttachmentsByExhibitorIds, reading
     * exhibitor_contact_persons instead. Each row also carries an optional embedded attachment
     * stored in columns prefixed attachment_.
     */
    public final void loadContactPersonsByExhibitorIds(LongSparseArray<ArrayList<ExhibitorContactPersonDB>> localMap) {
        if (localMap.isEmpty()) {
            return;
        }
        // Query in chunks so the bind parameter limit is not exceeded
        if (localMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<ExhibitorContactPersonDB>> tmpMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int count = 0;
            int limit = localMap.size();
            int index = 0;
            int mapIndex = 0;
            while (index < limit) {
                long key = localMap.keyAt(mapIndex);
                ArrayList<ExhibitorContactPersonDB> value = localMap.get(key);
                tmpMap.put(key, value);

                index++;
                mapIndex++;
                count++;
                if (count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadContactPersonsByExhibitorIds(tmpMap);
                    // Create new instance of the tmp map
                    tmpMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    count = 0;
                }
            }
            if (count > 0) {
                loadContactPersonsByExhibitorIds(tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The backticks around order let that SQL keyword be used as a column name. The eight
        // attachment_ columns are flattened into the same row as the person.
        _stringBuilder.append("SELECT `id`,`exhibitorId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `exhibitor_contact_persons` WHERE `exhibitorId` IN (");
        final int _inputSize = localMap.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < localMap.size(); i++) {
            final long _item = localMap.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exhibitorId");
            // As in the attachment loader, a result without an exhibitorId column leaves every
            // list untouched.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExhibitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorId");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
            final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
            // This is the attachment's own id column, kept apart from the person's id index held
            // in _cursorIndexOfId.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<ExhibitorContactPersonDB> _tmpRelation =
                        localMap.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ExhibitorContactPersonDB _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpExhibitorId;
                    _tmpExhibitorId = _cursor.getInt(_cursorIndexOfExhibitorId);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final String _tmpFirstName;
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    final String _tmpLastName;
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final String _tmpPhone;
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                    final String _tmpEmail;
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                    final String _tmpFacebookProfile;
                    _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                    final String _tmpTwitterProfile;
                    _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                    final String _tmpGoogleProfile;
                    _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
                    final String _tmpLinkedProfile;
                    _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
                    final AttachmentDb _tmpAttachment;
                    // The attachment is null only when all eight attachment_ columns are null. If
                    // any one of them holds a value, an AttachmentDb is built from all eight
                    // columns as read.
                    if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
                        _tmpAttachment = null;
                    } else {
                        _tmpAttachment = new AttachmentDb(_cursor.getInt(_cursorIndexOfId_1), _cursor.getString(_cursorIndexOfFileUrl), _cursor.getString(_cursorIndexOfThumbnail200Url), _cursor.getString(_cursorIndexOfThumbnail750Url), _cursor.getString(_cursorIndexOfContentType), _cursor.getInt(_cursorIndexOfHeight), _cursor.getInt(_cursorIndexOfWidth), _cursor.getDouble(_cursorIndexOfSize));
                    }
                    _item_1 = new ExhibitorContactPersonDB(_tmpId, _tmpExhibitorId, _tmpOrder, _tmpFirstName, _tmpLastName, _tmpDescription, _tmpPhone, _tmpEmail, _tmpFacebookProfile, _tmpTwitterProfile, _tmpGoogleProfile, _tmpLinkedProfile, _tmpAttachment);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same chunking, binding and appending as the other loaders, reading exhibitor_contact_users.
     * It also decodes the stored tag string, turns an integer flag into a boolean and builds an
     * optional embedded picture.
     */
    public final void loadContactUsersByExhibitorIds(LongSparseArray<ArrayList<ExhibitorContactUserDB>> localMap) {
        if (localMap.isEmpty()) {
            return;
        }
        // Query in chunks so the bind parameter limit is not exceeded
        if (localMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<ExhibitorContactUserDB>> tmpMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int count = 0;
            int limit = localMap.size();
            int index = 0;
            int mapIndex = 0;
            while (index < limit) {
                long key = localMap.keyAt(mapIndex);
                ArrayList<ExhibitorContactUserDB> value = localMap.get(key);
                tmpMap.put(key, value);

                index++;
                mapIndex++;
                count++;
                if (count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    //noinspection SyntheticAccessor
                    loadContactUsersByExhibitorIds(tmpMap);
                    // Create new instance of the tmp map
                    tmpMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    count = 0;
                }
            }
            if (count > 0) {
                //noinspection SyntheticAccessor
                loadContactUsersByExhibitorIds(tmpMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The position column is read through the index named _cursorIndexOfJobTitle and stored in
        // _tmpPosition. tags is a single text column, not a joined table.
        _stringBuilder.append("SELECT `exhibitor_contact_user_id`,`exhibitorId`,`firstName`,`lastName`,`company`,`position`,`biography`,`phone`,`email`,`country`,`whatIOffer`,`whatINeed`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `exhibitor_contact_users` WHERE `exhibitorId` IN (");
        final int _inputSize = localMap.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < localMap.size(); i++) {
            final long _item = localMap.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exhibitorId");
            // A result without an exhibitorId column returns here with the lists unchanged; the
            // cursor is still closed in finally.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfExhibitorContactUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitor_contact_user_id");
            final int _cursorIndexOfExhibitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfWhatIOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIOffer");
            final int _cursorIndexOfWhatINeed = CursorUtil.getColumnIndexOrThrow(_cursor, "whatINeed");
            final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
            final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
            final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
            final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactDetails");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<ExhibitorContactUserDB> _tmpRelation =
                        localMap.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ExhibitorContactUserDB _item_1;
                    final String _tmpExhibitorContactUserId;
                    // This table's id is read as a String, unlike the int ids of attachments and
                    // contact persons.
                    _tmpExhibitorContactUserId = _cursor.getString(_cursorIndexOfExhibitorContactUserId);
                    final int _tmpExhibitorId;
                    _tmpExhibitorId = _cursor.getInt(_cursorIndexOfExhibitorId);
                    final String _tmpFirstName;
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    final String _tmpLastName;
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    final String _tmpCompany;
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                    final String _tmpPosition;
                    _tmpPosition = _cursor.getString(_cursorIndexOfJobTitle);
                    final String _tmpBiography;
                    _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                    final String _tmpPhone;
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                    final String _tmpEmail;
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                    final String _tmpCountry;
                    _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                    final String _tmpWhatIOffer;
                    _tmpWhatIOffer = _cursor.getString(_cursorIndexOfWhatIOffer);
                    final String _tmpWhatIneed;
                    _tmpWhatIneed = _cursor.getString(_cursorIndexOfWhatINeed);
                    final String _tmpFacebookProifle;
                    _tmpFacebookProifle = _cursor.getString(_cursorIndexOfFacebookProfile);
                    final String _tmpTwitterProfile;
                    _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                    final String _tmpLinkedinProfile;
                    _tmpLinkedinProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                    final String _tmpYoutubeProfile;
                    _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                    final String _tmpInstagramProfile;
                    _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                    final boolean _tmpDetails;
                    // showContactDetails is stored as an integer. Any non-zero value becomes true,
                    // so 0 gives false and both 1 and -1 give true.
                    _tmpDetails = _cursor.getInt(_cursorIndexOfShowContactDetails) != 0;
                    final String tags = _cursor.getString(_cursorIndexOfTags);
                    // Tags are stored as one string and turned into a UserTagDB list by the static
                    // Converters.toTagList. The result for a null or malformed string is decided
                    // by that converter.
                    List<UserTagDB> _tmpTagsList = Converters.toTagList(tags);
                    final AttachmentDb _tmpPicture;
                    // The same all-null rule as for contact person attachments: the picture is
                    // null only when every one of the eight attachment_ columns is null.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize)) {
                        _tmpPicture = null;
                    } else {
                        _tmpPicture = new AttachmentDb(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfFileUrl), _cursor.getString(_cursorIndexOfThumbnail200Url), _cursor.getString(_cursorIndexOfThumbnail750Url), _cursor.getString(_cursorIndexOfContentType), _cursor.getInt(_cursorIndexOfHeight), _cursor.getInt(_cursorIndexOfWidth), _cursor.getDouble(_cursorIndexOfSize));
                    }

                    // The picture is passed before the tag list, the reverse of their column order
                    // in the SELECT, so the constructor's parameter order rather than the query
                    // order decides placement.
                    _item_1 = new ExhibitorContactUserDB(_tmpExhibitorContactUserId, _tmpExhibitorId, _tmpFirstName, _tmpLastName, _tmpCompany, _tmpPosition, _tmpBiography, _tmpPhone, _tmpEmail, _tmpCountry, _tmpWhatIOffer, _tmpWhatIneed, _tmpFacebookProifle, _tmpTwitterProfile, _tmpLinkedinProfile, _tmpYoutubeProfile, _tmpInstagramProfile, _tmpDetails, _tmpPicture, _tmpTagsList);

                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Loads the map locations linked to each exhibitor through the
     * interactive_map_location_exhibitor_join table, with the same chunking and caller-owned lists
     * as the other loaders. A location joined to several exhibitors in one batch is built once per
     * exhibitor, as separate objects. An exhibitor with several join rows gets one entry per row.
     */
    public final void loadInteractiveMapLocationsByExhibitorIds(LongSparseArray<ArrayList<InteractiveMapLocationDB>> localMap) {
        if (localMap.isEmpty()) {
            return;
        }
        // Query in chunks so the bind parameter limit is not exceeded
        if (localMap.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            LongSparseArray<ArrayList<InteractiveMapLocationDB>> tmpMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int count = 0;
            int limit = localMap.size();
            int index = 0;
            int mapIndex = 0;
            while (index < limit) {
                long key = localMap.keyAt(mapIndex);
                ArrayList<InteractiveMapLocationDB> value = localMap.get(key);
                tmpMap.put(key, value);
                index++;
                mapIndex++;
                count++;
                if (count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadInteractiveMapLocationsByExhibitorIds(tmpMap);
                    tmpMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    count = 0;
                }
            }

            if (count > 0) {
                loadInteractiveMapLocationsByExhibitorIds(tmpMap);
            }

            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The inner join drops junction rows whose interactiveMapLocationId has no matching
        // location. The IN clause filters on the junction's exhibitorId, not on a column of the
        // location table.
        _stringBuilder.append("SELECT `interactive_map_locations`.`interactive_map_location_id` AS `interactive_map_location_id`,`interactive_map_locations`.`interactiveMapId` AS `interactiveMapId`,`interactive_map_locations`.`name` AS `name`,_junction.`exhibitorId` FROM `interactive_map_location_exhibitor_join` AS _junction INNER JOIN `interactive_map_locations` ON (_junction.`interactiveMapLocationId` = `interactive_map_locations`.`interactive_map_location_id`) WHERE _junction.`exhibitorId` IN (");
        final int _inputSize = localMap.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < localMap.size(); i++) {
            final long _item = localMap.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Unlike the other loaders, there is no early return for a missing column; any of
            // these three names missing from the result throws.
            final int _cursorIndexOfInteractiveMapLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_location_id");
            final int _cursorIndexOfInteractiveMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactiveMapId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // The key column is taken by position: _junction.exhibitorId is the fourth selected
            // column, which is zero-based index 3. Adding or reordering columns before it in the
            // SELECT would make this read a different value.
            final int _itemKeyIndex = 3;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<InteractiveMapLocationDB> _tmpRelation = localMap.get(_tmpKey);
                if (_tmpRelation != null) {
                    final InteractiveMapLocationDB _item_1;
                    final int _tmpInteractiveMapLocationId;
                    _tmpInteractiveMapLocationId = _cursor.getInt(_cursorIndexOfInteractiveMapLocationId);
                    final int _tmpInteractiveMapId;
                    _tmpInteractiveMapId = _cursor.getInt(_cursorIndexOfInteractiveMapId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _item_1 = new InteractiveMapLocationDB(_tmpInteractiveMapLocationId, _tmpInteractiveMapId, _tmpName);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Inserts one entity through insertAdapter in its own transaction and returns the id that
     * insertAdapter reports.
     */
    @Override
    public final long getIdOf(ExhibitorDB exhibitorDB) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // Declared outside the try so it can be returned after the finally block. It is always
        // assigned on the normal path, because any exception leaves the method before the return.
        long insertedId;
        try {
            insertedId = insertAdapter.insertAndReturnId(exhibitorDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returned only after endTransaction has run, so the id belongs to a write that has
        // already been committed.
        return insertedId;
    }

    /**
     * Inserts the whole list in a single transaction and returns the ids listed by
     * insertAdapter.insertAndReturnIdsList. A failure on any entity rolls back all of them and
     * returns nothing.
     */
    @Override
    public final List<Long> getIds(List<ExhibitorDB> exhibitorDBs) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> insertedIds;
        try {
            insertedIds = insertAdapter.insertAndReturnIdsList(exhibitorDBs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertedIds;
    }

    /** Ids of the stored bravano of the component. */
    public final List<Integer> getDeletedBravano(int eventComponentId) {
        // The query filters on eventComponentId alone, with the component id bound to its single
        // placeholder. It returns the ids of every bravano row carrying that component id.
        return RoomQueryHelpers.queryIds(database, "SELECT id FROM bravano WHERE eventComponentId = ?", eventComponentId);
    }

    public final void deleteBravanoByIds(List<Integer> ids) {
        // The DELETE statement is passed open at the parenthesis, and the ids are passed
        // separately to RoomQueryHelpers.deleteByIds, which receives both.
        RoomQueryHelpers.deleteByIds(database, "DELETE FROM bravano WHERE id IN (", ids);
    }

    public final void deleteBravano(List<ExhibitorDB> entities) {
        // Passes deletionAdapter and the entity list to RoomQueryHelpers.handleAll; this is the
        // only place in the class that uses deletionAdapter.
        RoomQueryHelpers.handleAll(database, deletionAdapter, entities);
    }
}
