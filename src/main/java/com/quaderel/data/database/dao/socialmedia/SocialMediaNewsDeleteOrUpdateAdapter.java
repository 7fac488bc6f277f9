/*
 * Binds a SocialMediaNewsDB to one of two prepared statements chosen by kind. The first is a
 * delete keyed on social_media_news_id. The second is an UPDATE OR ABORT that rewrites every
 * column of the row with that id, including the flattened image columns. Room's base adapter takes
 * the SQL from createQuery, calls the generic bind for each entity, then runs the statement.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;

public final class SocialMediaNewsDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;

    public SocialMediaNewsDeleteOrUpdateAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    /**
     * Placeholder numbers follow the column order of createQuery: for the update, 1 to 8 are the
     * news fields, 9 to 16 the image fields and 17 the WHERE id; the delete uses only 1.
     */
    public final void bind(SupportSQLiteStatement stmt, SocialMediaNewsDB value) {
        switch (kind) {
            case 0:
                stmt.bindLong(1, value.id);
                return;
            default:
                stmt.bindLong(1, value.id);
                String title = value.title;
                // bindString does not accept null, so each nullable string binds SQL NULL instead.
                if (title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, title);
                }
                String message = value.message;
                if (message == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, message);
                }
                String uuid = value.uuid;
                if (uuid == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, uuid);
                }
                String type = value.type;
                if (type == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, type);
                }
                stmt.bindLong(6, value.createdAt);
                String remoteUrl = value.remoteUrl;
                if (remoteUrl == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, remoteUrl);
                }
                stmt.bindLong(8, value.channelId);
                AttachmentDb image = value.image;
                // With no image, the eight image placeholders 9 to 16 go to
                // NavigationHelpers.bindNulls in two calls of four indices each.
                if (image != null) {
                    stmt.bindLong(9, image.attachmentId);
                    String fileUrl = image.fileUrl;
                    if (fileUrl == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, fileUrl);
                    }
                    String thumbnail200Url = image.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, thumbnail200Url);
                    }
                    String thumbnail750Url = image.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, thumbnail750Url);
                    }
                    String contentType = image.contentType;
                    if (contentType == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, contentType);
                    }
                    stmt.bindLong(14, image.height);
                    stmt.bindLong(15, image.width);
                    // size goes through bindDouble, so image_size receives a floating-point value.
                    stmt.bindDouble(16, image.size);
                } else {
                    NavigationHelpers.bindNulls(stmt, 9, 10, 11, 12);
                    NavigationHelpers.bindNulls(stmt, 13, 14, 15, 16);
                }
                // The WHERE placeholder gets the same id as placeholder 1, so the matched row
                // keeps its primary key.
                stmt.bindLong(17, value.id);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `social_media_news` WHERE `social_media_news_id` = ?";
            default:
                return "UPDATE OR ABORT `social_media_news` SET `social_media_news_id` = ?,`title` = ?,`message` = ?,`uuid` = ?,`type` = ?,`createdAt` = ?,`remoteUrl` = ?,`channelId` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `social_media_news_id` = ?";
        }
    }

    /**
     * Entry point called by the base adapter; both branches delegate to the typed bind, which
     * switches on kind itself, and a value that is not a SocialMediaNewsDB fails with
     * ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        switch (this.kind) {
            case 0:
                bind(stmt, (SocialMediaNewsDB) value);
                return;
            default:
                bind(stmt, (SocialMediaNewsDB) value);
                return;
        }
    }
}
