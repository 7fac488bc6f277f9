/*
 * Gives partner categories the same transactional write operations as PartnerContactPersonDao, and
 * loads the partners that belong to a set of category ids. getIdOf and getIds go through the
 * insertion adapter. insertEntity and insertEntities go through the update variant of
 * PartnersCategoryDeleteUpdateAdapter, each inside a transaction that commits only when its step
 * returns normally. loadPartnersByCategory takes a LongSparseArray keyed by category id whose
 * values are lists to fill; it queries the partners table, appends each matching PartnerDB to its
 * category's list, and splits large key sets into batches. PartnersCategoryQueryCallable calls it
 * between two passes over a category cursor.
 */
package app.db.partners;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.quaderel.data.database.model.partners.PartnerDB;
import com.quaderel.data.database.model.partners.PartnersCategoryDB;

import app.db.AttachmentDb;
import app.database.dao.BaseEntityDao;
import app.pelravan.dao.RoomQueryHelpers;
import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PartnersCategoryDao extends BaseEntityDao {
    public final PartnersCategoryDeleteUpdateAdapter deleteUpdateAdapter;
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;

    public PartnersCategoryDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 9);
        // the delete variant is built but not kept; only the update variant is used
        new PartnersCategoryDeleteUpdateAdapter(database, 0);
        this.deleteUpdateAdapter = new PartnersCategoryDeleteUpdateAdapter(database, 1);
    }

    @Override
    public final long getIdOf(Object o) {
        PartnersCategoryDB partnersCategoryDB = (PartnersCategoryDB) o;
        // Room's guard against this blocking call being made from inside a suspending transaction,
        // checked before the transaction opens.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id is returned only after the transaction is marked successful; if the insert
            // throws, endTransaction in finally rolls it back.
            long id = this.insertionAdapter.insertAndReturnId(partnersCategoryDB);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so a failure keeps none of it.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntity(Object o) {
        PartnersCategoryDB partnersCategoryDB = (PartnersCategoryDB) o;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs UPDATE OR ABORT on the row with the category's id; an id with no row changes
            // nothing.
            this.deleteUpdateAdapter.handle(partnersCategoryDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All categories are updated in one transaction, so one failure undoes the others.
            this.deleteUpdateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        // No suspending-transaction check is made here; the base class's insertNewEntities runs
        // inside this transaction.
        this.database.beginTransaction();
        try {
            super.insertNewEntities(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Fills, in place, the lists stored as the values of partnersByCategory; it returns nothing
     * and adds no keys. Existing list contents are kept and new partners are appended. An empty
     * map returns without touching the database.
     */
    public final void loadPartnersByCategory(LongSparseArray<ArrayList<PartnerDB>> partnersByCategory) {
        if (!partnersByCategory.isEmpty()) {
            // SQLite's classic limit on bound parameters is 999, so larger key sets are split. For
            // example, 2500 keys give recursive calls with 999, 999 and 502 keys, and each call is
            // small enough to take the query path below.
            if (partnersByCategory.size() > 999) {
                LongSparseArray<ArrayList<PartnerDB>> batch = new LongSparseArray<>(999);
                int size = partnersByCategory.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    // The batch holds the same list objects as the caller's map, so partners added
                    // by the recursive call land in the caller's lists.
                    batch.put(partnersByCategory.keyAt(i), partnersByCategory.valueAt(i));
                    i++;
                    i2++;
                    if (i2 == 999) {
                        loadPartnersByCategory(batch);
                        batch = new LongSparseArray<>(999);
                        i2 = 0;
                    }
                }
                // Sends the remainder. When the key count is an exact multiple of 999, i2 is 0
                // here and there is nothing left to send.
                if (i2 > 0) {
                    loadPartnersByCategory(batch);
                    return;
                }
                return;
            }
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            // The helper is given the query head, the map and the closing parenthesis, and its
            // return value sizes the RoomSQLiteQuery. The query has no parameters besides the
            // keys.
            int argCount = RoomQueryHelpers.appendKeyPlaceholders(newStringBuilder, "SELECT `id`,`partnersCategoryId`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size` FROM `partners` WHERE `partnersCategoryId` IN (", partnersByCategory, newStringBuilder, ")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), argCount + 0);
            // i3 carries the parameter index, starting at 1 because SQLite parameters are 1-based.
            // For each key, in map order, it is replaced by what the helper returns.
            int i3 = 1;
            for (int i4 = 0; i4 < partnersByCategory.size(); i4++) {
                i3 = RoomQueryHelpers.bindLongKey(partnersByCategory, i4, acquire, i3, i3, 1);
            }
            Cursor cursor = DBUtil.query(this.database, acquire, false, null);
            try {
                // Looked up without throwing: if the result lacks partnersCategoryId, rows cannot
                // be matched to categories, and nothing is added.
                int itemKeyIndex = CursorUtil.getColumnIndex(cursor, "partnersCategoryId");
                if (itemKeyIndex != -1) {
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "partnersCategoryId");
                    int cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(cursor, "subname");
                    int cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedContact");
                    int cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(cursor, "www");
                    int cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedSocialMedia");
                    int cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile");
                    int cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile");
                    int cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(cursor, "googleProfile");
                    int cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(cursor, "linkedProfile");
                    int cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile");
                    int cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile");
                    int cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(cursor, "picture_id");
                    int cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "picture_fileUrl");
                    int cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail200Url");
                    int cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail750Url");
                    int cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(cursor, "picture_contentType");
                    int cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(cursor, "picture_height");
                    int cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(cursor, "picture_width");
                    int cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(cursor, "picture_size");
                    while (cursor.moveToNext()) {
                        // The key column picks the list to fill; a row whose category is not in
                        // the map is skipped.
                        ArrayList<PartnerDB> arrayList = partnersByCategory.get(cursor.getLong(itemKeyIndex));
                        if (arrayList != null) {
                            int i5 = cursor.getInt(cursorIndexOfId);
                            int i6 = cursor.getInt(cursorIndexOfPartnersCategoryId);
                            int i7 = cursor.getInt(cursorIndexOfOrder);
                            String string = cursor.getString(cursorIndexOfName);
                            String string2 = cursor.getString(cursorIndexOfSubname);
                            String string3 = cursor.getString(cursorIndexOfDescription);
                            // Booleans are stored as integers, and any non-zero value reads as
                            // true.
                            boolean forLoggedContact = cursor.getInt(cursorIndexOfForLoggedContact) != 0;
                            String string4 = cursor.getString(cursorIndexOfPhone);
                            String string5 = cursor.getString(cursorIndexOfEmail);
                            String string6 = cursor.getString(cursorIndexOfWww);
                            boolean forLoggedSocialMedia = cursor.getInt(cursorIndexOfForLoggedSocialMedia) != 0;
                            String string7 = cursor.getString(cursorIndexOfFacebookProfile);
                            String string8 = cursor.getString(cursorIndexOfTwitterProfile);
                            String string9 = cursor.getString(cursorIndexOfGoogleProfile);
                            String string10 = cursor.getString(cursorIndexOfLinkedProfile);
                            String string11 = cursor.getString(cursorIndexOfYoutubeProfile);
                            String string12 = cursor.getString(cursorIndexOfInstagramProfile);
                            AttachmentDb attachmentDb = null;
                            // The attachment stays null only when all eight picture columns are
                            // NULL. A single non-null column, such as picture_fileUrl alone, is
                            // enough to build an AttachmentDb from all eight.
                            if (!(cursor.isNull(cursorIndexOfPictureId) && cursor.isNull(cursorIndexOfPictureFileUrl) && cursor.isNull(cursorIndexOfPictureThumbnail200Url) && cursor.isNull(cursorIndexOfPictureThumbnail750Url) && cursor.isNull(cursorIndexOfPictureContentType) && cursor.isNull(cursorIndexOfPictureHeight) && cursor.isNull(cursorIndexOfPictureWidth) && cursor.isNull(cursorIndexOfPictureSize))) {
                                attachmentDb = new AttachmentDb(cursor.getInt(cursorIndexOfPictureId), cursor.getString(cursorIndexOfPictureFileUrl), cursor.getString(cursorIndexOfPictureThumbnail200Url), cursor.getString(cursorIndexOfPictureThumbnail750Url), cursor.getString(cursorIndexOfPictureContentType), cursor.getInt(cursorIndexOfPictureHeight), cursor.getInt(cursorIndexOfPictureWidth), cursor.getDouble(cursorIndexOfPictureSize));
                            }
                            arrayList.add(new PartnerDB(i5, i6, i7, string, string2, string3, forLoggedContact, string4, string5, string6, forLoggedSocialMedia, string7, string8, string9, string10, string11, string12, attachmentDb));
                        }
                    }
                }
            } finally {
                // Closed in finally so that the cursor is released even when reading a row throws.
                cursor.close();
            }
        }
    }
}
