/*
 * Builds and binds Room statements that either delete one photo_booth_photos row or overwrite
 * every column of it, with the type fixed at construction choosing which. createQuery supplies the
 * SQL text and bind fills its placeholders from a PrivaRioPhotoDB, so the placeholder numbers in
 * bind must match the column order written in createQuery. The same embedded attachment columns
 * are read back by PrivaRioPhotoQueryCallable, so the two files must agree on their names.
 */
package com.quaderel.data.database.dao.privario;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

public final class PrivaRioPhotoDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    // 0 deletes a photo by its id, any other value updates the whole row
    public final int type;

    public PrivaRioPhotoDeleteOrUpdateAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        // The delete form has one placeholder, the id. The update form has sixteen: fifteen for
        // the new column values and a last one for the WHERE match.
        switch (this.type) {
            case 0:
                return "DELETE FROM `photo_booth_photos` WHERE `photo_booth_photo_id` = ?";
            default:
                return "UPDATE OR ABORT `photo_booth_photos` SET `photo_booth_photo_id` = ?,`userId` = ?,`componentId` = ?,`createdAtTimestamp` = ?,`likesCounter` = ?,`isLiked` = ?,`isReported` = ?,`photo_booth_id` = ?,`photo_booth_fileUrl` = ?,`photo_booth_thumbnail200Url` = ?,`photo_booth_thumbnail750Url` = ?,`photo_booth_contentType` = ?,`photo_booth_height` = ?,`photo_booth_width` = ?,`photo_booth_size` = ? WHERE `photo_booth_photo_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0:
                // Only the id is read, so the other fields do not matter here; an object of
                // another class fails the cast with ClassCastException.
                PrivaRioPhotoDB privaRioPhotoDB = (PrivaRioPhotoDB) obj;
                statement.bindLong(1, privaRioPhotoDB.id);
                return;
            default:
                PrivaRioPhotoDB privaRioPhotoDB2 = (PrivaRioPhotoDB) obj;
                SupportSQLiteStatement stmt = statement;
                // Placeholders 1 and 16 both take this same id, so the key column is rewritten to
                // its own value and the row never changes its key.
                stmt.bindLong(1, privaRioPhotoDB2.id);
                String userId = privaRioPhotoDB2.userId;
                if (userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, userId);
                }
                stmt.bindLong(3, privaRioPhotoDB2.componentId);
                stmt.bindLong(4, privaRioPhotoDB2.createdAtTimestamp);
                stmt.bindLong(5, privaRioPhotoDB2.likesCounter);
                // Booleans are stored as 1 or 0, which the query callable reads back as true when
                // non-zero.
                stmt.bindLong(6, privaRioPhotoDB2.isLiked ? 1L : 0L);
                stmt.bindLong(7, privaRioPhotoDB2.isReported ? 1L : 0L);
                AttachmentDb attachmentDb = privaRioPhotoDB2.imageAttachment;
                // With an attachment, columns 8 to 15 take its id, URLs, content type, dimensions
                // and size; null strings become SQL NULL one by one.
                if (attachmentDb != null) {
                    stmt.bindLong(8, attachmentDb.attachmentId);
                    String fileUrl = attachmentDb.fileUrl;
                    if (fileUrl == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, fileUrl);
                    }
                    String thumbnail200Url = attachmentDb.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, thumbnail200Url);
                    }
                    String thumbnail750Url = attachmentDb.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, thumbnail750Url);
                    }
                    String contentType = attachmentDb.contentType;
                    if (contentType == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, contentType);
                    }
                    stmt.bindLong(13, attachmentDb.height);
                    stmt.bindLong(14, attachmentDb.width);
                    // Size is the only attachment value bound as a double.
                    stmt.bindDouble(15, attachmentDb.size);
                } else {
                    // Without an attachment, all eight attachment columns, 8 to 15, are set to
                    // NULL in two groups of four. A later read then finds them all NULL and
                    // rebuilds the attachment as null.
                    NavigationHelpers.bindNulls(stmt, 8, 9, 10, 11);
                    NavigationHelpers.bindNulls(stmt, 12, 13, 14, 15);
                }
                // The WHERE placeholder comes last to match its place at the end of the query
                // text.
                stmt.bindLong(16, privaRioPhotoDB2.id);
                return;
        }
    }
}
