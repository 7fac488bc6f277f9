/*
 * Builds and binds the delete or update statement that Room runs for a check-in user row, chosen
 * by the kind given at construction. createQuery returns the SQL text, and bindStatement fills its
 * placeholders from a CheckInUserDB, flattening the optional embedded attachment into eight
 * columns. The delete binds only the id. The update binds seventeen column values, then the id
 * again for its WHERE clause.
 */
package app.database.checkin;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.checkin.CheckInUserDB;

import app.db.AttachmentDb;

import converters.Converters;

import app.navigation.NavigationHelpers;

public final class CheckInUserMutationAdapter extends EntityDeletionOrUpdateAdapter {
    public final CheckInUserDao __db;

    public final int kind;

    // Kind 0 deletes a user by id; any other kind updates every column of the user by id.

    public CheckInUserMutationAdapter(CheckInUserDao __db, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.__db = __db;
    }
    @Override
    public final String createQuery() {
        // Only 0 means delete; CheckInUserDao builds the update adapter with 1, but any other
        // value also picks the update.
        switch (kind) {
            case 0: { // check_in_users DELETE STATEMENT
                return "DELETE FROM `check_in_users` WHERE `id` = ?";
            }default: { // check_in_users UPDATE STATEMENT
                // Placeholders 1 to 17 set the columns in this order and 18 is the WHERE id, so
                // the indexes in bindStatement must follow this list exactly.
                return "UPDATE OR ABORT `check_in_users` SET `id` = ?,`firstName` = ?,`lastName` = ?,`qrCode` = ?,`position` = ?,`company` = ?,`checkedIn` = ?,`groupTags` = ?,`ticketName` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
            }
        }
    }
    public final void bindStatement(SupportSQLiteStatement statement, CheckInUserDB entity) {
        switch (kind) {
            case 0: { // check_in_users DELETE BINDING
                if (
                        entity.id
                                == null) {
                    // A null id matches no row, because id = NULL is never true in SQL.
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                // The delete statement has a single placeholder, so binding stops here.
                return;
            }default: { // check_in_users UPDATE BINDING
                if (
                        entity.id
                                == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                // Leaves the switch to bind the remaining update columns.
                break;
            }
        }
        if (
                entity.firstName
                        == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.firstName);
        }
        if (
                entity.lastName
                        == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.lastName);
        }
        if (
                entity.qrCode
                        == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.qrCode);
        }
        if (
                entity.position
                        == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.position);
        }
        if (
                entity.company
                        == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.company);
        }
        // The boolean is stored as 1 or 0.
        long l2 =
                entity.checkedIn
                        ? 1L : 0L;
        statement.bindLong(7, l2);
        // Tags are serialized to one text value by Converters.fromTags before binding.
        String _tmp2 = Converters.fromTags(entity.groupTags);
        statement.bindString(8, _tmp2);
        if (
                entity.ticketName
                        == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.ticketName);
        }
        AttachmentDb _tmpEmbedded =
                entity.avatarAttachment;
        // With an attachment, its fields fill columns 10 to 17; without one, all eight are bound
        // null.
        if (
                java.util.Objects.nonNull(_tmpEmbedded)) {
            statement.bindLong(10, _tmpEmbedded.attachmentId);
            if (
                    _tmpEmbedded.fileUrl
                            == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, _tmpEmbedded.fileUrl);
            }
            if (
                    _tmpEmbedded.thumbnail200Url
                            == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, _tmpEmbedded.thumbnail200Url);
            }
            if (
                    _tmpEmbedded.thumbnail750Url
                            == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, _tmpEmbedded.thumbnail750Url);
            }
            if (
                    _tmpEmbedded.contentType
                            == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, _tmpEmbedded.contentType);
            }
            // Height and width are bound as integers even when other attachment fields are null.
            statement.bindLong(15, _tmpEmbedded.height);
            statement.bindLong(16, _tmpEmbedded.width);
            // Size is the one attachment value bound as a floating-point number.
            statement.bindDouble(17, _tmpEmbedded.size);
        } else {
            // The eight attachment placeholder indexes are passed in two groups of four.
            NavigationHelpers.bindNulls(statement, 10, 11, 12, 13);
            NavigationHelpers.bindNulls(statement, 14, 15, 16, 17);
        }
        // Index 18 repeats the id for WHERE, so SET rewrites the key to the same value.
        if (
                entity.id
                        == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.id);
        }
    }
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches are the same; the split between delete and update happens inside
        // bindStatement.
        switch (kind) {
            case 0:
                bindStatement(statement, (CheckInUserDB) entity);
                return;
            default:
                bindStatement(statement, (CheckInUserDB) entity);
                return;
        }
    }
}
