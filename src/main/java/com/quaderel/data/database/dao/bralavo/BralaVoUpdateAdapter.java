/*
 * Supplies the update half of the upserts in BralaVoDaoImpl, which pass it the items whose INSERT
 * OR IGNORE returned -1. Room's EntityDeletionOrUpdateAdapter compiles createQuery once and calls
 * bind for each item in handle or handleMultiple. bind writes the same field layout as
 * BralaVoInsertAdapter, then binds the entity id once more for the WHERE clause. Each statement
 * therefore has one parameter more than the insert: 5 for channels, 22 for threads, 9 for
 * comments.
 */
package com.quaderel.data.database.dao.bralavo;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;

/**
 * Rewrites whole rows matched by primary key. It uses the same kind codes as
 * BralaVoInsertAdapter: 0 channels, 1 threads, others comments.
 */
public final class BralaVoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 = channels, 1 = threads, anything else = comments
    public final int kind;

    public BralaVoUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int i = this.kind;
        // Kind 0 falls past the switch to the channel binding, as in BralaVoInsertAdapter.
        if (i != 0) {
            switch (i) {
                case 1:
                    BralaVoThreadDB bralaVoThreadDB = (BralaVoThreadDB) obj;
                    // The id is bound here as the new key value and again last for WHERE. Both are
                    // the same number, so the key never changes.
                    supportSQLiteStatement.bindLong(1, bralaVoThreadDB.id);
                    supportSQLiteStatement.bindLong(2, bralaVoThreadDB.channelId);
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
                    // A null image writes NULL into all eight image columns, so an update without
                    // an image clears any image stored earlier.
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
                    } else {
                        supportSQLiteStatement.bindNull(14);
                        supportSQLiteStatement.bindNull(15);
                        supportSQLiteStatement.bindNull(16);
                        supportSQLiteStatement.bindNull(17);
                        supportSQLiteStatement.bindNull(18);
                        supportSQLiteStatement.bindNull(19);
                        supportSQLiteStatement.bindNull(20);
                        supportSQLiteStatement.bindNull(21);
                    }
                    // Position 22 is the WHERE thread_id. An id with no stored row updates nothing
                    // and raises no error.
                    supportSQLiteStatement.bindLong(22, bralaVoThreadDB.id);
                    return;
                default:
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
                    supportSQLiteStatement.bindLong(6, bralaVoCommentDB.createdAtTimestamp);
                    supportSQLiteStatement.bindLong(7, bralaVoCommentDB.updatedAtTimestamp);
                    // A local comment stored with 0 and rewritten here with 1 leaves the set of
                    // rows that deleteLocalComments removes.
                    supportSQLiteStatement.bindLong(8, bralaVoCommentDB.isFetchedFromRemote ? 1L : 0L);
                    // Position 9 is the WHERE comment_id.
                    supportSQLiteStatement.bindLong(9, bralaVoCommentDB.id);
                    return;
            }
        }
        BralaVoChannelDB bralaVoChannelDB = (BralaVoChannelDB) obj;
        supportSQLiteStatement.bindLong(1, bralaVoChannelDB.id);
        if (bralaVoChannelDB.name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, bralaVoChannelDB.name);
        }
        supportSQLiteStatement.bindLong(3, bralaVoChannelDB.isDefault ? 1L : 0L);
        supportSQLiteStatement.bindLong(4, bralaVoChannelDB.componentId);
        // Position 5 is the WHERE id.
        supportSQLiteStatement.bindLong(5, bralaVoChannelDB.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR ABORT ends the statement with an exception on a constraint violation. The dao's
        // upserts then skip setTransactionSuccessful, so that update's transaction rolls back.
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `bralavo_channels` SET `id` = ?,`name` = ?,`isDefault` = ?,`componentId` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `bralavo_threads` SET `thread_id` = ?,`channelId` = ?,`thread_user_id` = ?,`lastCommentId` = ?,`thread_message` = ?,`isHighlighted` = ?,`isSticky` = ?,`likesCounter` = ?,`isLiked` = ?,`commentsCounter` = ?,`createdAt` = ?,`updatedAt` = ?,`thread_uuid` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `thread_id` = ?";
            default:
                return "UPDATE OR ABORT `bralavo_comments` SET `comment_id` = ?,`comment_message` = ?,`comment_uuid` = ?,`threadId` = ?,`comment_user_id` = ?,`createdAtTimeStamp` = ?,`updatedAtTimestamp` = ?,`isFetchedFromRemote` = ? WHERE `comment_id` = ?";
        }
    }
}
