/*
 * Fills and supplies Room's shared update and delete statements for two tables, picking one of
 * three SQL strings by kind. createQuery returns the SQL and bind fills its placeholders from the
 * entity's fields, position for position, so the two methods must be changed together: kind 0
 * needs one value, kind 1 fifteen and any other kind nine. Nullable strings are bound with
 * bindNull because bindString does not accept null.
 */
package app.database.insert;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.jalvetec.AudioVisualDB;
import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.domain.inbox.InboxMessageState;

// kind 0: delete audio visual, 1: update audio visual, other: update inbox message
public final class DatabaseWriteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction and checked in both bind and createQuery, which keeps the SQL and its
     * bindings matched within one adapter.
     */
    public final int kind;
    public final Object owner;

    public DatabaseWriteAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Reached from bind for kinds 0 and 1 only, which is why its default branch is the kind 1
     * update.
     */
    public final void bindAudioVisualDB(SupportSQLiteStatement statement, AudioVisualDB audioVisualDB) {
        switch (this.kind) {
            case 0:
                // The delete statement has a single placeholder: the entity id.
                statement.bindLong(1, audioVisualDB.id);
                return;
            default:
                // Positions 1 to 14 follow the column order of the SET clause in createQuery, with
                // 15 left for the WHERE clause.
                statement.bindLong(1, audioVisualDB.id);
                statement.bindLong(2, audioVisualDB.jalveTecCategoryId);
                statement.bindLong(3, audioVisualDB.order);
                if (audioVisualDB.title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, audioVisualDB.title);
                }
                if (audioVisualDB.type == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, audioVisualDB.type);
                }
                if (audioVisualDB.linkUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, audioVisualDB.linkUrl);
                }
                AttachmentDb attachmentDb = audioVisualDB.attachment;
                // With an attachment present, its eight fields fill positions 7 to 14.
                if (attachmentDb != null) {
                    statement.bindLong(7, attachmentDb.attachmentId);
                    if (attachmentDb.fileUrl == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, attachmentDb.fileUrl);
                    }
                    if (attachmentDb.thumbnail200Url == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, attachmentDb.thumbnail200Url);
                    }
                    if (attachmentDb.thumbnail750Url == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, attachmentDb.thumbnail750Url);
                    }
                    if (attachmentDb.contentType == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, attachmentDb.contentType);
                    }
                    statement.bindLong(12, attachmentDb.height);
                    statement.bindLong(13, attachmentDb.width);
                    statement.bindDouble(14, attachmentDb.size);
                } else {
                    // Without one, positions 7 to 14 go to bindNulls four at a time, so the stored
                    // row has all its attachment columns empty and AudioVisualDBQueryCallable
                    // reads it back with a null attachment.
                    NavigationHelpers.bindNulls(statement, 7, 8, 9, 10);
                    NavigationHelpers.bindNulls(statement, 11, 12, 13, 14);
                }
                // The WHERE value is the same id bound to position 1, so the row is matched by its
                // current id and keeps it; for an entity with id 42, positions 1 and 15 both hold
                // 42.
                statement.bindLong(15, audioVisualDB.id);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindAudioVisualDB(statement, (AudioVisualDB) obj);
                return;
            case 1:
                bindAudioVisualDB(statement, (AudioVisualDB) obj);
                return;
            default:
                // Inbox message update: positions 1 to 8 follow the SET clause and position 9
                // matches message_id.
                InboxMessageDB inboxMessageDB = (InboxMessageDB) obj;
                statement.bindLong(1, inboxMessageDB.id);
                if (inboxMessageDB.message == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, inboxMessageDB.message);
                }
                if (inboxMessageDB.tempId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, inboxMessageDB.tempId);
                }
                if (inboxMessageDB.createdAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inboxMessageDB.createdAt);
                }
                if (inboxMessageDB.updatedAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, inboxMessageDB.updatedAt);
                }
                statement.bindLong(6, inboxMessageDB.threadId);
                if (inboxMessageDB.userId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, inboxMessageDB.userId);
                }
                InboxMessageState inboxMessageState = inboxMessageDB.state;
                // The state is stored as its integer code; state is dereferenced without a null
                // check, so an inbox message must carry a non-null state.
                statement.bindLong(8, inboxMessageState.getCode());
                statement.bindLong(9, inboxMessageDB.id);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `audio_visuals` WHERE `audio_visual_id` = ?";
            case 1:
                return "UPDATE OR ABORT `audio_visuals` SET `audio_visual_id` = ?,`jalveTecCategoryId` = ?,`order` = ?,`title` = ?,`type` = ?,`linkUrl` = ?,`audio_visual_attachment_id` = ?,`audio_visual_attachment_fileUrl` = ?,`audio_visual_attachment_thumbnail200Url` = ?,`audio_visual_attachment_thumbnail750Url` = ?,`audio_visual_attachment_contentType` = ?,`audio_visual_attachment_height` = ?,`audio_visual_attachment_width` = ?,`audio_visual_attachment_size` = ? WHERE `audio_visual_id` = ?";
            default:
                return "UPDATE OR ABORT `inbox_messages` SET `message_id` = ?,`message` = ?,`tempId` = ?,`createdAt` = ?,`updatedAt` = ?,`threadId` = ?,`userId` = ?,`state` = ? WHERE `message_id` = ?";
        }
    }
}
