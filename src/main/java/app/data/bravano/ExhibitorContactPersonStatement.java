/*
 * Builds and binds the delete or update statement for exhibitor_contact_persons, chosen by the
 * type passed at construction. The update has 21 placeholders: twelve for the person's own fields,
 * eight for the picture attachment stored in attachment_* columns of the same row, and the id
 * again for the WHERE clause. Room's adapter base class takes the SQL from createQuery and calls
 * bind for each entity. bind hands off to bindStatement, whose binding order must stay in step
 * with the column list in createQuery.
 */
package app.data.bravano;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB;

public final class ExhibitorContactPersonStatement extends EntityDeletionOrUpdateAdapter {
    // 0 builds the delete statement, any other value the update statement
    public final int statementType;

    public ExhibitorContactPersonStatement(RoomDatabase database, int statementType) {
        super(database);
        this.statementType = statementType;
    }

    public final void bindStatement(SupportSQLiteStatement statement, ExhibitorContactPersonDB exhibitorContactPersonDB) {
        switch (this.statementType) {
            case 0:
                // The delete binds only the id, its one placeholder.
                statement.bindLong(1, exhibitorContactPersonDB.id);
                return;
            default:
                // Placeholders 1 to 12 are the person's own columns in SET order.
                long id = exhibitorContactPersonDB.id;
                statement.bindLong(1, id);
                statement.bindLong(2, exhibitorContactPersonDB.exhibitorId);
                // order is bound as an integer.
                statement.bindLong(3, exhibitorContactPersonDB.order);
                String firstName = exhibitorContactPersonDB.firstName;
                // Every nullable text field binds SQL NULL instead of a string, since bindString
                // rejects null.
                if (firstName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, firstName);
                }
                String lastName = exhibitorContactPersonDB.lastName;
                if (lastName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, lastName);
                }
                String description = exhibitorContactPersonDB.description;
                if (description == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, description);
                }
                String phone = exhibitorContactPersonDB.phone;
                if (phone == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, phone);
                }
                String email = exhibitorContactPersonDB.email;
                if (email == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, email);
                }
                String facebookProfile = exhibitorContactPersonDB.facebookProfile;
                if (facebookProfile == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, facebookProfile);
                }
                String twitterProfile = exhibitorContactPersonDB.twitterProfile;
                if (twitterProfile == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, twitterProfile);
                }
                String googleProfile = exhibitorContactPersonDB.googleProfile;
                if (googleProfile == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, googleProfile);
                }
                String linkedProfile = exhibitorContactPersonDB.linkedProfile;
                if (linkedProfile == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, linkedProfile);
                }
                AttachmentDb attachmentDb = exhibitorContactPersonDB.pictureAttachment;
                // The attachment is stored flat in this row, so its eight columns are filled from
                // the object when there is one.
                if (attachmentDb != null) {
                    statement.bindLong(13, attachmentDb.attachmentId);
                    String attachmentFileUrl = attachmentDb.fileUrl;
                    if (attachmentFileUrl == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, attachmentFileUrl);
                    }
                    String thumbnail200Url = attachmentDb.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, thumbnail200Url);
                    }
                    String thumbnail750Url = attachmentDb.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, thumbnail750Url);
                    }
                    String attachmentContentType = attachmentDb.contentType;
                    if (attachmentContentType == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, attachmentContentType);
                    }
                    // Height and width are bound as integers and size as a floating-point value,
                    // matching the attachment fields' types.
                    statement.bindLong(18, attachmentDb.height);
                    statement.bindLong(19, attachmentDb.width);
                    statement.bindDouble(20, attachmentDb.size);
                } else {
                    // Without a picture, the two calls name indexes 13 to 20 and clear all eight
                    // attachment columns. For example, a contact without a picture ends with NULL
                    // at 13 to 20 and its id at 21.
                    NavigationHelpers.bindNulls(statement, 13, 14, 15, 16);
                    NavigationHelpers.bindNulls(statement, 17, 18, 19, 20);
                }
                // Placeholder 21 is the WHERE id, so the update hits the row whose id is bound at
                // 1.
                statement.bindLong(21, exhibitorContactPersonDB.id);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.statementType) {
            case 0:
                return "DELETE FROM `exhibitor_contact_persons` WHERE `id` = ?";
            default:
                // The attachment_* columns come right after the twelve person columns; this order
                // is the binding order above.
                return "UPDATE OR ABORT `exhibitor_contact_persons` SET `id` = ?,`exhibitorId` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`description` = ?,`phone` = ?,`email` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ExhibitorContactPersonDB exhibitorContactPersonDB = (ExhibitorContactPersonDB) obj;
        switch (this.statementType) {
            case 0:
                bindStatement(statement, exhibitorContactPersonDB);
                return;
            default:
                bindStatement(statement, exhibitorContactPersonDB);
                return;
        }
    }
}
