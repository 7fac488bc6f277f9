/*
 * Gives Room the SQL and parameter binding either to remove a row of the speakers table or to
 * rewrite it, chosen once by the mode passed at construction. Room calls createQuery to prepare
 * the statement and bind to fill its placeholders for each entity, so the two must agree on mode
 * and parameter positions. The update writes all seventeen columns and flattens the avatar
 * attachment into the attachment_ columns.
 */
package app.speaker.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.speaker.SpeakerDB;

public final class SpeakerDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes the row by speaker id, any other value updates the whole row
    public final int mode;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both cases forward to bindValues, which runs its own switch on mode, so this switch does
        // not change what is bound.
        switch (this.mode) {
            case 0:
                bindValues(statement, (SpeakerDB) obj);
                break;
            default:
                bindValues(statement, (SpeakerDB) obj);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `speakers` WHERE `speaker_id` = ?";
            default:
                // The query has eighteen placeholders: seventeen for SET and the last for the
                // WHERE key. UPDATE OR ABORT makes a constraint conflict abort this statement and
                // raise an exception.
                return "UPDATE OR ABORT `speakers` SET `speaker_id` = ?,`speakerComponentId` = ?,`uuid` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`vip` = ?,`position` = ?,`company` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `speaker_id` = ?";
        }
    }

    // Delete binds only the key; update binds every column and then the key of the WHERE clause
    public final void bindValues(SupportSQLiteStatement statement, SpeakerDB speakerDB) {
        switch (this.mode) {
            // Binds the single placeholder of the DELETE. A null id compares as NULL in SQL and so
            // matches no row.
            case 0:
                String speakerId = speakerDB.id;
                if (speakerId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, speakerId);
                } break;
            default:
                String updatedSpeakerId = speakerDB.id;
                if (updatedSpeakerId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, updatedSpeakerId);
                }
                SupportSQLiteStatement frameworkStatement;
                (frameworkStatement = statement).bindLong(2, speakerDB.speakerComponentId);
                String uuid = speakerDB.uuid;
                if (uuid == null) {
                    frameworkStatement.bindNull(3);
                } else {
                    frameworkStatement.bindString(3, uuid);
                }
                frameworkStatement.bindLong(4, speakerDB.order);
                String firstName = speakerDB.firstName;
                if (firstName == null) {
                    frameworkStatement.bindNull(5);
                } else {
                    frameworkStatement.bindString(5, firstName);
                }
                String lastName = speakerDB.lastName;
                if (lastName == null) {
                    frameworkStatement.bindNull(6);
                } else {
                    frameworkStatement.bindString(6, lastName);
                }
                // SQLite has no boolean type, so vip is stored as 1 for true and 0 for false.
                frameworkStatement.bindLong(7, speakerDB.vip ? (long) 1 : 0);
                String position = speakerDB.position;
                if (position == null) {
                    frameworkStatement.bindNull(8);
                } else {
                    frameworkStatement.bindString(8, position);
                }
                String company = speakerDB.company;
                if (company == null) {
                    frameworkStatement.bindNull(9);
                } else {
                    frameworkStatement.bindString(9, company);
                }
                AttachmentDb attachmentDb = speakerDB.avatarAttachment;
                // With an attachment, all eight attachment_ columns are set from it. size is bound
                // as a floating-point value, while height and width are bound as integers.
                if (attachmentDb != null) {
                    frameworkStatement.bindLong(10, attachmentDb.attachmentId);
                    String fileUrl = attachmentDb.fileUrl;
                    if (fileUrl == null) {
                        frameworkStatement.bindNull(11);
                    } else {
                        frameworkStatement.bindString(11, fileUrl);
                    }
                    String thumbnail200Url = attachmentDb.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        frameworkStatement.bindNull(12);
                    } else {
                        frameworkStatement.bindString(12, thumbnail200Url);
                    }
                    String thumbnail750Url = attachmentDb.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        frameworkStatement.bindNull(13);
                    } else {
                        frameworkStatement.bindString(13, thumbnail750Url);
                    }
                    String contentType = attachmentDb.contentType;
                    if (contentType == null) {
                        frameworkStatement.bindNull(14);
                    } else {
                        frameworkStatement.bindString(14, contentType);
                    }
                    frameworkStatement.bindLong(15, attachmentDb.height);
                    frameworkStatement.bindLong(16, attachmentDb.width);
                    frameworkStatement.bindDouble(17, attachmentDb.size);
                } else {
                    frameworkStatement.bindNull(10);
                    frameworkStatement.bindNull(11);
                    frameworkStatement.bindNull(12);
                    frameworkStatement.bindNull(13);
                    frameworkStatement.bindNull(14);
                    frameworkStatement.bindNull(15);
                    frameworkStatement.bindNull(16);
                    frameworkStatement.bindNull(17);
                }
                // Binds the same id as position 1, so the row keeps its key. A null id makes the
                // WHERE match no row, and nothing is updated.
                String whereSpeakerId = speakerDB.id;
                if (whereSpeakerId == null) {
                    frameworkStatement.bindNull(18);
                } else {
                    frameworkStatement.bindString(18, whereSpeakerId);
                } break;
        }
    }

    /**
     * Any mode other than 0 behaves as the update. The database is handed to Room's base class,
     * which prepares the statements.
     */
    public SpeakerDeletionOrUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }
}
