/*
 * Binds channel, thread or comment objects into one INSERT OR IGNORE statement per instance; the
 * kind given to the constructor picks the table, SQL and field layout. Room's
 * EntityInsertionAdapter compiles createQuery once, then calls bind for each object before
 * executing it. bind casts the object to the entity type for its kind, so a list of the wrong type
 * fails with ClassCastException. Bind positions must follow the column order written in
 * createQuery. BralaVoUpdateAdapter repeats the same layout with the key added at the end.
 */
package com.quaderel.data.database.dao.bralavo;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;

public final class BralaVoInsertAdapter extends EntityInsertionAdapter {
    // 0 = channels, 1 = threads, anything else = comments
    public final int kind;

    public BralaVoInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Kind 0 skips the switch and reaches the channel binding after it. The switch returns in
        // every other case, so only channels get there.
        int i = this.kind;
        if (i != 0) {
            switch (i) {
                case 1:
                    // Positions 1 to 21 follow the 21 columns of the thread INSERT, in order.
                    BralaVoThreadDB bralaVoThreadDB = (BralaVoThreadDB) obj;
                    supportSQLiteStatement.bindLong(1, bralaVoThreadDB.id);
                    supportSQLiteStatement.bindLong(2, bralaVoThreadDB.channelId);
                    // Each nullable text or Integer field is bound as SQL NULL explicitly, since
                    // bindString and bindLong take no null.
                    if (bralaVoThreadDB.userId == null) {
                        supportSQLiteStatement.bindNull(3);
                    } else {
                        supportSQLiteStatement.bindString(3, bralaVoThreadDB.userId);
                    }
                    if (bralaVoThreadDB.lastCommentId == null) {
                        supportSQLiteStatement.bindNull(4);
                    } else {
                        supportSQLiteStatement.bindLong(4, bralaVoThreadDB.lastCommentId.intValue());
                    }
                    if (bralaVoThreadDB.message == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindString(5, bralaVoThreadDB.message);
                    }
                    // Booleans are stored as 1 or 0. The reader in BralaVoThreadDataSourceFactory
                    // turns any non-zero value back into true.
                    supportSQLiteStatement.bindLong(6, bralaVoThreadDB.isHighlighted ? 1L : 0L);
                    supportSQLiteStatement.bindLong(7, bralaVoThreadDB.isSticky ? 1L : 0L);
                    supportSQLiteStatement.bindLong(8, bralaVoThreadDB.likesCounter);
                    supportSQLiteStatement.bindLong(9, bralaVoThreadDB.isLiked ? 1L : 0L);
                    supportSQLiteStatement.bindLong(10, bralaVoThreadDB.commentsCounter);
                    supportSQLiteStatement.bindLong(11, bralaVoThreadDB.createdAt);
                    supportSQLiteStatement.bindLong(12, bralaVoThreadDB.updatedAt);
                    if (bralaVoThreadDB.uuid == null) {
                        supportSQLiteStatement.bindNull(13);
                    } else {
                        supportSQLiteStatement.bindString(13, bralaVoThreadDB.uuid);
                    }
                    // The image is flattened into image_id through image_size, positions 14 to 21,
                    // with size stored as a double.
                    AttachmentDb attachmentDb = bralaVoThreadDB.image;
                    if (attachmentDb != null) {
                        supportSQLiteStatement.bindLong(14, attachmentDb.attachmentId);
                        if (attachmentDb.fileUrl == null) {
                            supportSQLiteStatement.bindNull(15);
                        } else {
                            supportSQLiteStatement.bindString(15, attachmentDb.fileUrl);
                        }
                        if (attachmentDb.thumbnail200Url == null) {
                            supportSQLiteStatement.bindNull(16);
                        } else {
                            supportSQLiteStatement.bindString(16, attachmentDb.thumbnail200Url);
                        }
                        if (attachmentDb.thumbnail750Url == null) {
                            supportSQLiteStatement.bindNull(17);
                        } else {
                            supportSQLiteStatement.bindString(17, attachmentDb.thumbnail750Url);
                        }
                        if (attachmentDb.contentType == null) {
                            supportSQLiteStatement.bindNull(18);
                        } else {
                            supportSQLiteStatement.bindString(18, attachmentDb.contentType);
                        }
                        supportSQLiteStatement.bindLong(19, attachmentDb.height);
                        supportSQLiteStatement.bindLong(20, attachmentDb.width);
                        supportSQLiteStatement.bindDouble(21, attachmentDb.size);
                        // Returning here keeps the NULL bindings below, meant for a thread without
                        // an image, from being reached.
                        return;
                    }
                    // Without an image, all eight image columns become NULL.
                    // BralaVoThreadDataSourceFactory then finds every image column null and passes
                    // a null id to the converter.
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                    supportSQLiteStatement.bindNull(16);
                    supportSQLiteStatement.bindNull(17);
                    supportSQLiteStatement.bindNull(18);
                    supportSQLiteStatement.bindNull(19);
                    supportSQLiteStatement.bindNull(20);
                    supportSQLiteStatement.bindNull(21);
                    return;
                default:
                    // Comments fill the eight columns of the comment INSERT, id first.
                    BralaVoCommentDB bralaVoCommentDB = (BralaVoCommentDB) obj;
                    supportSQLiteStatement.bindLong(1, bralaVoCommentDB.id);
                    if (bralaVoCommentDB.message == null) {
                        supportSQLiteStatement.bindNull(2);
                    } else {
                        supportSQLiteStatement.bindString(2, bralaVoCommentDB.message);
                    }
                    if (bralaVoCommentDB.uuid == null) {
                        supportSQLiteStatement.bindNull(3);
                    } else {
                        supportSQLiteStatement.bindString(3, bralaVoCommentDB.uuid);
                    }
                    supportSQLiteStatement.bindLong(4, bralaVoCommentDB.threadId);
                    if (bralaVoCommentDB.userId == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindString(5, bralaVoCommentDB.userId);
                    }
                    // The two timestamps go to createdAtTimeStamp and updatedAtTimestamp. The
                    // dao's comment id query filters and sorts on createdAtTimeStamp.
                    supportSQLiteStatement.bindLong(6, bralaVoCommentDB.createdAtTimestamp);
                    supportSQLiteStatement.bindLong(7, bralaVoCommentDB.updatedAtTimestamp);
                    // The flag is stored as 1 or 0. deleteLocalComments in BralaVoDaoImpl removes
                    // the rows stored with 0.
                    supportSQLiteStatement.bindLong(8, bralaVoCommentDB.isFetchedFromRemote ? 1L : 0L);
                    return;
            }
        }
        // Channel rows bind four columns. componentId is the column getIdsChannelsFromLocalDb
        // filters on.
        BralaVoChannelDB bralaVoChannelDB = (BralaVoChannelDB) obj;
        supportSQLiteStatement.bindLong(1, bralaVoChannelDB.id);
        if (bralaVoChannelDB.name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, bralaVoChannelDB.name);
        }
        supportSQLiteStatement.bindLong(3, bralaVoChannelDB.isDefault ? 1L : 0L);
        supportSQLiteStatement.bindLong(4, bralaVoChannelDB.componentId);
    }

    /**
     * OR IGNORE skips a row that breaks a constraint, such as an existing key, and reports row id
     * -1 for it. The upserts in BralaVoDaoImpl depend on that -1.
     */
    @Override
    @NonNull
    public final String createQuery() {
        // The column lists use prefixed thread_ and comment_ names. When the dao's joined SELECT
        // returns bralavo_threads.* and bralavo_comments.* together, these columns can still be
        // read by name without clashing.
        switch (this.kind) {
            case 0:
                return "INSERT OR IGNORE INTO `bralavo_channels` (`id`,`name`,`isDefault`,`componentId`) VALUES (?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `bralavo_threads` (`thread_id`,`channelId`,`thread_user_id`,`lastCommentId`,`thread_message`,`isHighlighted`,`isSticky`,`likesCounter`,`isLiked`,`commentsCounter`,`createdAt`,`updatedAt`,`thread_uuid`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `bralavo_comments` (`comment_id`,`comment_message`,`comment_uuid`,`threadId`,`comment_user_id`,`createdAtTimeStamp`,`updatedAtTimestamp`,`isFetchedFromRemote`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }
}
