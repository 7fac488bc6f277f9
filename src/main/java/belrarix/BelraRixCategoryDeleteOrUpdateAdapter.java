/*
 * Binds coupon category entities to one of two Room statements chosen by the variant: a DELETE by
 * id, or an UPDATE OR ABORT that rewrites every column, including the picture's embedded columns.
 * createQuery supplies the SQL, and bind fills its placeholders through bindEntity. The bind
 * positions below must therefore stay in step with the column order in the query string.
 */
package belrarix;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.belrarix.BelraRixCategoryDB;

public final class BelraRixCategoryDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Set at construction, where 0 means delete and any other value means update; createQuery,
     * bind and bindEntity all follow it.
     */
    public final int variant;

    public BelraRixCategoryDeleteOrUpdateAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    // Variant 0 binds the DELETE statement, any other variant the UPDATE statement
    public final void bindEntity(SupportSQLiteStatement statement, BelraRixCategoryDB entity) {
        switch (variant) {
            case 0:
                long id = entity.id;
                // The only placeholder of the DELETE query, which is the WHERE id.
                statement.bindLong(1, id);
                return;
            default:
                long newId = entity.id;
                SupportSQLiteStatement updateStatement = statement;
                // Positions 1 to 13 follow the SET column order of the UPDATE query; each text
                // column binds NULL when its field is null.
                updateStatement.bindLong(1, newId);
                updateStatement.bindLong(2, entity.eventId);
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
                updateStatement.bindLong(5, entity.redeemedByExhibitorCount);
                AttachmentDb attachmentDb = entity.picture;
                // A non-null picture fills positions 6 to 13 from its fields; height and width are
                // bound as longs and size as a double.
                if (attachmentDb != null) {
                    updateStatement.bindLong(6, attachmentDb.attachmentId);
                    String fileUrl = attachmentDb.fileUrl;
                    if (fileUrl == null) {
                        updateStatement.bindNull(7);
                    } else {
                        updateStatement.bindString(7, fileUrl);
                    }
                    String thumbnail200Url = attachmentDb.thumbnail200Url;
                    if (thumbnail200Url == null) {
                        updateStatement.bindNull(8);
                    } else {
                        updateStatement.bindString(8, thumbnail200Url);
                    }
                    String thumbnail750Url = attachmentDb.thumbnail750Url;
                    if (thumbnail750Url == null) {
                        updateStatement.bindNull(9);
                    } else {
                        updateStatement.bindString(9, thumbnail750Url);
                    }
                    String contentType = attachmentDb.contentType;
                    if (contentType == null) {
                        updateStatement.bindNull(10);
                    } else {
                        updateStatement.bindString(10, contentType);
                    }
                    updateStatement.bindLong(11, attachmentDb.height);
                    updateStatement.bindLong(12, attachmentDb.width);
                    updateStatement.bindDouble(13, attachmentDb.size);
                } else {
                    // With no picture, positions 6 to 13 are passed to bindNulls in two groups of
                    // four.
                    NavigationHelpers.bindNulls(updateStatement, 6, 7, 8, 9);
                    NavigationHelpers.bindNulls(updateStatement, 10, 11, 12, 13);
                }
                // Position 14 is the WHERE id and repeats position 1, so for id 42 the row with id
                // 42 is found and its id is rewritten to 42.
                updateStatement.bindLong(14, entity.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (variant) {
            case 0:
                // Both branches make the same call because bindEntity does its own switch on the
                // variant; an entity of any other type fails the cast with ClassCastException.
                bindEntity(statement, (BelraRixCategoryDB) entity);
                return;
            default:
                bindEntity(statement, (BelraRixCategoryDB) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `event_coupon_categories` WHERE `id` = ?";
            default:
                // OR ABORT makes SQLite stop this statement and undo its changes on a constraint
                // violation; the query has 14 placeholders, matching the binds above.
                return "UPDATE OR ABORT `event_coupon_categories` SET `id` = ?,`eventId` = ?,`name` = ?,`description` = ?,`redeemedByExhibitorCount` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ? WHERE `id` = ?";
        }
    }
}
