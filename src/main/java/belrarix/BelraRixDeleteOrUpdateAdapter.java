/*
 * Binds coupon entities to a Room statement chosen by the variant: 0 gives a DELETE by id, and any
 * other value gives an UPDATE OR ABORT that rewrites every coupon column, the picture's embedded
 * columns included. createQuery gives the SQL, and bind fills its placeholders through bindEntity.
 * The positions there must therefore track the column order in the query string.
 */
package belrarix;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.belrarix.BelraRixDB;

public final class BelraRixDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Set once in the constructor and read by createQuery, bind and bindEntity, so one instance
     * always pairs the matching SQL with the matching binds.
     */
    public final int variant;

    public BelraRixDeleteOrUpdateAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    // Variant 0 binds the DELETE statement, any other variant the UPDATE statement
    public final void bindEntity(SupportSQLiteStatement statement, BelraRixDB entity) {
        switch (variant) {
            case 0:
                long id = entity.id;
                // The only placeholder of the DELETE, which is the WHERE id.
                statement.bindLong(1, id);
                return;
            default:
                long newId = entity.id;
                SupportSQLiteStatement updateStatement = statement;
                updateStatement.bindLong(1, newId);
                updateStatement.bindLong(2, entity.eventId);
                // Each text field binds NULL when it is null and its string otherwise.
                String name = entity.name;
                if (name == null) {
                    updateStatement.bindNull(3);
                } else {
                    updateStatement.bindString(3, name);
                }
                String description = entity.description;
                if (description == null) {
                    updateStatement.bindNull(4);
                } else {
                    updateStatement.bindString(4, description);
                }
                String expiresAt = entity.expiresAt;
                if (expiresAt == null) {
                    updateStatement.bindNull(5);
                } else {
                    updateStatement.bindString(5, expiresAt);
                }
                // The boolean is stored as an integer: true binds 1 and false binds 0.
                updateStatement.bindLong(6, entity.isUsed ? 1L : 0L);
                String qrCode = entity.qrCode;
                if (qrCode == null) {
                    updateStatement.bindNull(7);
                } else {
                    updateStatement.bindString(7, qrCode);
                }
                AttachmentDb attachmentDb = entity.picture;
                // Picture fields fill positions 8 to 15: the id, four strings that may each be
                // null, then height and width as longs and size as a double.
                if (attachmentDb != null) {
                    updateStatement.bindLong(8, attachmentDb.attachmentId);
                    String fileUrl = attachmentDb.fileUrl;
                    if (fileUrl == null) {
                        updateStatement.bindNull(9);
                    } else {
                        updateStatement.bindString(9, fileUrl);
                    }
                    String thumbnail200Url = attachmentDb.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        updateStatement.bindNull(10);
                    } else {
                        updateStatement.bindString(10, thumbnail200Url);
                    }
                    String thumbnail750Url = attachmentDb.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        updateStatement.bindNull(11);
                    } else {
                        updateStatement.bindString(11, thumbnail750Url);
                    }
                    String contentType = attachmentDb.contentType;
                    if (contentType == null) {
                        updateStatement.bindNull(12);
                    } else {
                        updateStatement.bindString(12, contentType);
                    }
                    updateStatement.bindLong(13, attachmentDb.height);
                    updateStatement.bindLong(14, attachmentDb.width);
                    updateStatement.bindDouble(15, attachmentDb.size);
                } else {
                    // With no picture, positions 8 to 15 are passed to bindNulls in two groups of
                    // four.
                    NavigationHelpers.bindNulls(updateStatement, 8, 9, 10, 11);
                    NavigationHelpers.bindNulls(updateStatement, 12, 13, 14, 15);
                }
                // Position 16 is the WHERE id and repeats position 1, so a coupon with id 7
                // updates the row with id 7 and keeps its id at 7.
                updateStatement.bindLong(16, entity.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (variant) {
            case 0:
                bindEntity(statement, (BelraRixDB) entity);
                return;
            default:
                // Both branches make the same call because bindEntity does the variant switch; an
                // entity that is not a coupon fails the cast.
                bindEntity(statement, (BelraRixDB) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `event_coupons` WHERE `id` = ?";
            default:
                // OR ABORT makes SQLite end the statement and undo its changes on a constraint
                // conflict; the query has 16 placeholders, matching the binds.
                return "UPDATE OR ABORT `event_coupons` SET `id` = ?,`eventId` = ?,`name` = ?,`description` = ?,`expiresAt` = ?,`isUsed` = ?,`qrCode` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ? WHERE `id` = ?";
        }
    }
}
