/*
 * Supplies Room with one of two statements for the interactive_maps table, picked by kind: kind 0
 * deletes a row by interactive_map_id, and any other kind rewrites every column of the row,
 * including the image attachment stored as flattened image_ columns. Room compiles the SQL from
 * createQuery and calls bind for each entity, which hands off to bindEntity. Both switches test
 * the same kind, so the placeholder positions filled in bindEntity must match the query text.
 */
package app.database.insertion;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.interactivemap.InteractiveMapDB;

import app.db.AttachmentDb;
import app.navigation.NavigationHelpers;

public final class InteractiveMapEntityAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Set once in the constructor; 0 means delete, and every other value means update.
     */
    public final int kind;

    public InteractiveMapEntityAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    public final void bindEntity(SupportSQLiteStatement statement, InteractiveMapDB interactiveMapDB) {
        switch (this.kind) {
            case 0:
                // The delete statement has a single placeholder, the id in its WHERE clause.
                statement.bindLong(1, interactiveMapDB.id);
                return;
            default:
                InteractiveMapDB interactiveMapDB2 = interactiveMapDB;
                statement.bindLong(1, interactiveMapDB2.id);
                statement.bindLong(2, interactiveMapDB2.componentId);
                String str = interactiveMapDB2.name;
                if (str == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str);
                }
                statement.bindLong(4, interactiveMapDB2.order);
                // The embedded attachment fills placeholders 5 through 12, in the same order as
                // the image_ columns in the SET list.
                AttachmentDb attachmentDb2 = interactiveMapDB2.image;
                if (attachmentDb2 != null) {
                    statement.bindLong(5, attachmentDb2.attachmentId);
                    String str2 = attachmentDb2.fileUrl;
                    if (str2 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, str2);
                    }
                    String str3 = attachmentDb2.thumbnail200Url;
                    if (str3 == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, str3);
                    }
                    String str4 = attachmentDb2.thumbnail750Url;
                    if (str4 == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, str4);
                    }
                    String str5 = attachmentDb2.contentType;
                    if (str5 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, str5);
                    }
                    statement.bindLong(10, attachmentDb2.height);
                    statement.bindLong(11, attachmentDb2.width);
                    // Size is the only column bound as a double; height and width go in as longs.
                    statement.bindDouble(12, attachmentDb2.size);
                } else {
                    // No image: all embedded image columns are bound to NULL
                    NavigationHelpers.bindNulls(statement, 5, 6, 7, 8);
                    NavigationHelpers.bindNulls(statement, 9, 10, 11, 12);
                }
                // Placeholder 13 is the WHERE key and gets the same id as placeholder 1, so the
                // update never moves a row to a new key.
                statement.bindLong(13, interactiveMapDB2.id);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (InteractiveMapDB) obj);
                return;
            default:
                bindEntity(statement, (InteractiveMapDB) obj);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `interactive_maps` WHERE `interactive_map_id` = ?";
            default:
                // UPDATE OR ABORT makes SQLite abort the statement on a constraint conflict.
                // Adding or reordering a column here means shifting the indices in bindEntity to
                // match.
                return "UPDATE OR ABORT `interactive_maps` SET `interactive_map_id` = ?,`componentId` = ?,`name` = ?,`order` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `interactive_map_id` = ?";
        }
    }
}
