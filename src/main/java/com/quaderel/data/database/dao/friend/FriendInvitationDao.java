/*
 * Data-access object for friend invitations stored through Room: it wraps inserts and the variant
 * 1 adapter's handling of invitation rows in database transactions, and lists the user ids held in
 * the friend_invitations table. It also fills caller-supplied maps with rows read from the users
 * table, splitting large id sets into batches before each IN query. Every write method opens its
 * own transaction and ends it in a finally block, so an exception rolls the write back instead of
 * marking it successful.
 */
package com.quaderel.data.database.dao.friend;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.database.insert.EntityInsertAdapter;
import app.db.AttachmentDb;
import app.database.dao.BaseEntityDao;
import com.quaderel.data.database.model.friend.FriendInvitationDB;
import com.quaderel.data.database.model.user.UserDB;
import converters.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FriendInvitationDao extends BaseEntityDao<FriendInvitationDB> {

    public final RoomDatabase database;
    /**
     * Insert adapter whose returned row ids are passed back by getIdOf and getIds.
     */
    public final EntityInsertAdapter insertionAdapter;
    /**
     * Only the variant 1 adapter is kept, and insertEntity and insertEntities route all their work
     * through it.
     */
    public final FriendInvitationDeleteOrUpdateAdapter updateAdapter;

    /**
     * One Converters instance per DAO; loadUsersById uses it to turn the stored tags string back
     * into a list.
     */
    public final Converters converters = new Converters();

    public FriendInvitationDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 25);
        // The variant 0 adapter is constructed but not stored.
        new FriendInvitationDeleteOrUpdateAdapter(this, database, 0);
        this.updateAdapter = new FriendInvitationDeleteOrUpdateAdapter(this, database, 1);
    }

    // Loads the users whose ids are the map's keys and appends each one to the list mapped to its id;
    // large key sets are processed in batches of 999.
    public final void loadUsersById(ArrayMap<String, ArrayList<UserDB>> usersById) {
        Set<String> mapKeySet = usersById.keySet();
        if (mapKeySet.isEmpty()) {
            return;
        }
        // Splits the map before any SQL is built, because each key becomes one bound parameter and
        // a batch never exceeds 999 of them. For 2500 keys the loop recurses with 999, 999 and
        // then 502 keys. Each batch maps keys to the same list objects as the full map, so the
        // rows a batch finds land in the caller's lists.
        if (usersById.size() > 999) {
            ArrayMap<String, ArrayList<UserDB>> batch = new ArrayMap<>(999);
            int size = usersById.size();
            int i = 0;
            int i2 = 0;
            while (i < size) {
                batch.put(usersById.keyAt(i), usersById.valueAt(i));
                i++;
                i2++;
                if (i2 == 999) {
                    loadUsersById(batch);
                    batch = new ArrayMap<>(999);
                    i2 = 0;
                }
            }
            // Queries the last partial batch; when the size is an exact multiple of 999 the
            // counter is already 0 and no extra query runs.
            if (i2 > 0) {
                loadUsersById(batch);
                return;
            }
            return;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT `id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`pelraVanFilterTags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `users` WHERE `id` IN (");
        int size2 = mapKeySet.size();
        // Appends one comma-separated placeholder per key, so the placeholder count matches the
        // number of values bound below.
        StringUtil.appendPlaceholders(newStringBuilder, size2);
        newStringBuilder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
        // Bind positions start at 1 and follow the iteration order of the same key set that gave
        // the placeholder count.
        int i3 = 1;
        for (String str : mapKeySet) {
            if (str == null) {
                query.bindNull(i3);
            } else {
                query.bindString(i3, str);
            }
            i3++;
        }
        Cursor cursorQuery = DBUtil.query(this.database, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "id");
            // Without an id column, rows cannot be matched to map keys, so the method returns
            // without adding anything.
            if (columnIndex == -1) {
                return;
            }
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "firstName");
            int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastName");
            int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "qrCode");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "position");
            int companyIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "company");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "tags");
            int filterTagsIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pelraVanFilterTags");
            int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attachment_id");
            int attachmentFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attachment_fileUrl");
            int attachmentThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attachment_thumbnail200Url");
            int attachmentThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attachment_thumbnail750Url");
            int attachmentContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attachment_contentType");
            int attachmentHeightIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attachment_height");
            int attachmentWidthIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attachment_width");
            int attachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attachment_size");
            while (cursorQuery.moveToNext()) {
                // Rows whose id is not a key of the map are skipped, and a matched user is
                // appended, so anything already in the list stays.
                ArrayList<UserDB> arrayList = usersById.get(cursorQuery.getString(columnIndex));
                if (arrayList != null) {
                    // The attachment is null only when all eight attachment columns are null; if
                    // even one holds a value, an AttachmentDb is built from all eight.
                    arrayList.add(new UserDB(cursorQuery.getString(idIndex), cursorQuery.getString(firstNameIndex), cursorQuery.getString(lastNameIndex), cursorQuery.getString(qrCodeIndex), cursorQuery.getString(positionIndex), cursorQuery.getString(companyIndex), this.converters.toTagList(cursorQuery.getString(tagsIndex)), Converters.toFilterTagList(cursorQuery.getString(filterTagsIndex)), (cursorQuery.isNull(attachmentIdIndex) && cursorQuery.isNull(attachmentFileUrlIndex) && cursorQuery.isNull(attachmentThumbnail200UrlIndex) && cursorQuery.isNull(attachmentThumbnail750UrlIndex) && cursorQuery.isNull(attachmentContentTypeIndex) && cursorQuery.isNull(attachmentHeightIndex) && cursorQuery.isNull(attachmentWidthIndex) && cursorQuery.isNull(attachmentSizeIndex)) ? null : new AttachmentDb(cursorQuery.getInt(attachmentIdIndex), cursorQuery.getString(attachmentFileUrlIndex), cursorQuery.getString(attachmentThumbnail200UrlIndex), cursorQuery.getString(attachmentThumbnail750UrlIndex), cursorQuery.getString(attachmentContentTypeIndex), cursorQuery.getInt(attachmentHeightIndex), cursorQuery.getInt(attachmentWidthIndex), cursorQuery.getDouble(attachmentSizeIndex))));
                }
            }
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final long getIdOf(FriendInvitationDB friendInvitationDB) {
        // Fails at once if called inside a suspending Room transaction, then wraps the single
        // insert in its own transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The transaction is marked successful only after the insert returns its id; if the
            // insert throws, endTransaction rolls it back.
            long andReturnId = this.insertionAdapter.insertAndReturnId(friendInvitationDB);
            this.database.setTransactionSuccessful();
            return andReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<Long> getIds(List<FriendInvitationDB> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One transaction covers the whole list, so a failure on any item discards all of
            // them, and the ids come back in the adapter's order.
            List<Long> andReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
            return andReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntity(FriendInvitationDB value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The single value is passed to the variant 1 adapter under the open transaction.
            this.updateAdapter.handle(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList<FriendInvitationDB> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All items are handled in one transaction, so they commit or roll back together.
            this.updateAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Runs the inherited upsert inside a transaction.
    @Override
    public final void insertNewEntities(List<FriendInvitationDB> invitations) {
        this.database.beginTransaction();
        try {
            // An exception from the inherited call skips setTransactionSuccessful, so the finally
            // block ends the transaction without committing.
            super.insertNewEntities(invitations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** The user ids of the stored invitations. */
    public final List<String> getUserIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT userId FROM friend_invitations", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // The list is sized to the row count, and rows with a null userId stay in the list as
            // null entries instead of being dropped.
            ArrayList<String> userIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                userIds.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return userIds;
        } finally {
            // Closes the cursor and releases the acquired query back to Room's pool, whether the
            // read succeeded or threw.
            cursor.close();
            query.release();
        }
    }
}
