/*
 * Supplies Room's EntityDeletionOrUpdateAdapter with the SQL and parameter bindings for rows of
 * exhibitor_contact_users. The kind passed at construction picks, in both createQuery and
 * bindValues, either a delete keyed on exhibitor_contact_user_id or an update that rewrites every
 * column of the row. Room prepares the string from createQuery and calls bind for each entity,
 * which forwards to bindValues to fill placeholders by position. Positions follow the column order
 * of the UPDATE string: 1 to 19 are the contact's own fields, 20 to 27 the flattened picture
 * attachment, and 28 the id in the WHERE clause.
 */
package app.data.bravano;

import app.navigation.NavigationHelpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB;

import converters.Converters;

public final class ExhibitorContactUserMutationAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, any other value the update statement
    public final int kind;
    /**
     * Held only to reach the DAO's converters while binding tags.
     */
    public final ExhibitorContactUserDao dao;

    public ExhibitorContactUserMutationAdapter(ExhibitorContactUserDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * Fills placeholders by index, not by name, so adding or reordering a column in createQuery
     * needs the same change here.
     */
    public final void bindValues(SupportSQLiteStatement statement, ExhibitorContactUserDB entity) {
        switch (this.kind) {
            case 0:
                // A null id binds NULL, and `= NULL` in SQL matches no row, so such a delete
                // removes nothing.
                if (entity.id == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, entity.id);
                    return;
                }
            default:
                // Position 1 sets the id column to the entity's id; it equals the WHERE id bound
                // last, so the key is left as it is.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                SupportSQLiteStatement frameworkStatement = statement;
                // exhibitorId is a primitive, so it is bound directly with no null branch.
                frameworkStatement.bindLong(2, entity.exhibitorId);
                if (entity.firstName == null) {
                    frameworkStatement.bindNull(3);
                } else {
                    frameworkStatement.bindString(3, entity.firstName);
                }
                if (entity.lastName == null) {
                    frameworkStatement.bindNull(4);
                } else {
                    frameworkStatement.bindString(4, entity.lastName);
                }
                if (entity.company == null) {
                    frameworkStatement.bindNull(5);
                } else {
                    frameworkStatement.bindString(5, entity.company);
                }
                if (entity.position == null) {
                    frameworkStatement.bindNull(6);
                } else {
                    frameworkStatement.bindString(6, entity.position);
                }
                if (entity.biography == null) {
                    frameworkStatement.bindNull(7);
                } else {
                    frameworkStatement.bindString(7, entity.biography);
                }
                if (entity.phone == null) {
                    frameworkStatement.bindNull(8);
                } else {
                    frameworkStatement.bindString(8, entity.phone);
                }
                if (entity.email == null) {
                    frameworkStatement.bindNull(9);
                } else {
                    frameworkStatement.bindString(9, entity.email);
                }
                if (entity.country == null) {
                    frameworkStatement.bindNull(10);
                } else {
                    frameworkStatement.bindString(10, entity.country);
                }
                if (entity.whatIOffer == null) {
                    frameworkStatement.bindNull(11);
                } else {
                    frameworkStatement.bindString(11, entity.whatIOffer);
                }
                if (entity.whatINeed == null) {
                    frameworkStatement.bindNull(12);
                } else {
                    frameworkStatement.bindString(12, entity.whatINeed);
                }
                if (entity.facebookProfile == null) {
                    frameworkStatement.bindNull(13);
                } else {
                    frameworkStatement.bindString(13, entity.facebookProfile);
                }
                if (entity.twitterProfile == null) {
                    frameworkStatement.bindNull(14);
                } else {
                    frameworkStatement.bindString(14, entity.twitterProfile);
                }
                if (entity.linkedInProfile == null) {
                    frameworkStatement.bindNull(15);
                } else {
                    frameworkStatement.bindString(15, entity.linkedInProfile);
                }
                if (entity.youtubeProfile == null) {
                    frameworkStatement.bindNull(16);
                } else {
                    frameworkStatement.bindString(16, entity.youtubeProfile);
                }
                if (entity.instagramProfile == null) {
                    frameworkStatement.bindNull(17);
                } else {
                    frameworkStatement.bindString(17, entity.instagramProfile);
                }
                // Booleans are stored as integers, true as 1 and false as 0.
                frameworkStatement.bindLong(18, (long) (entity.showContactDetails ? 1 : 0));
                // The result is unused; the call only throws NullPointerException if the DAO's
                // converters field is null, since fromTags is called statically.
                this.dao.converters.getClass();
                String jsonArray = Converters.fromTags(entity.tags);
                // Tags are stored as the single string fromTags returns.
                frameworkStatement.bindString(19, jsonArray);
                AttachmentDb attachment = entity.pictureAttachment;
                // The embedded attachment spreads over eight columns: when present its fields fill
                // 20 to 27, when absent all eight are bound NULL.
                if (attachment != null) {
                    frameworkStatement.bindLong(20, attachment.attachmentId);
                    if (attachment.fileUrl == null) {
                        frameworkStatement.bindNull(21);
                    } else {
                        frameworkStatement.bindString(21, attachment.fileUrl);
                    }
                    if (attachment.thumbnail200Url == null) {
                        frameworkStatement.bindNull(22);
                    } else {
                        frameworkStatement.bindString(22, attachment.thumbnail200Url);
                    }
                    if (attachment.thumbnail750Url == null) {
                        frameworkStatement.bindNull(23);
                    } else {
                        frameworkStatement.bindString(23, attachment.thumbnail750Url);
                    }
                    if (attachment.contentType == null) {
                        frameworkStatement.bindNull(24);
                    } else {
                        frameworkStatement.bindString(24, attachment.contentType);
                    }
                    // height and width go in as integers, and size as a double at 27.
                    frameworkStatement.bindLong(25, attachment.height);
                    frameworkStatement.bindLong(26, attachment.width);
                    frameworkStatement.bindDouble(27, attachment.size);
                } else {
                    // The two helper calls cover positions 20 to 23 and 24 to 27, the same span as
                    // the branch above.
                    NavigationHelpers.bindNulls(frameworkStatement, 20, 21, 22, 23);
                    NavigationHelpers.bindNulls(frameworkStatement, 24, 25, 26, 27);
                }
                // Position 28 is the WHERE key; binding NULL here makes the update match no row.
                if (entity.id == null) {
                    frameworkStatement.bindNull(28);
                    return;
                } else {
                    frameworkStatement.bindString(28, entity.id);
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both cases do the same cast and call; the choice of statement is made inside bindValues.
        switch (this.kind) {
            case 0:
                bindValues(statement, (ExhibitorContactUserDB) entity);
                return;
            default:
                bindValues(statement, (ExhibitorContactUserDB) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        String str;
        switch (this.kind) {
            case 0:
                str = "DELETE FROM `exhibitor_contact_users` WHERE `exhibitor_contact_user_id` = ?";
                break;
            default:
                // OR ABORT makes a constraint conflict undo this statement's change and throw, so
                // the DAO's transaction skips setTransactionSuccessful and rolls back.
                str = "UPDATE OR ABORT `exhibitor_contact_users` SET `exhibitor_contact_user_id` = ?,`exhibitorId` = ?,`firstName` = ?,`lastName` = ?,`company` = ?,`position` = ?,`biography` = ?,`phone` = ?,`email` = ?,`country` = ?,`whatIOffer` = ?,`whatINeed` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`linkedInProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`showContactDetails` = ?,`tags` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `exhibitor_contact_user_id` = ?";
                break;
        }
        return str;
    }
}
