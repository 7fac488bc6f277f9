/*
 * Supplies the SQL for deleting or updating one user_tags row and binds a UserTagDB's values into
 * the statement. Room's base adapter asks for the query text through createQuery and then calls
 * bind for each entity. bind forwards to bindValues, which chooses the parameter layout by the
 * same kind value as the query, so the placeholders and bound positions always correspond.
 */
package app.attendee.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.user.UserTagDB;

public final class UserTagDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 = delete statement, anything else = update statement
    public final int kind;

    public UserTagDeleteOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `user_tags` WHERE `user_tag_id` = ?";
            default:
                return "UPDATE OR ABORT `user_tags` SET `user_tag_id` = ?,`title` = ?,`priority` = ?,`eventId` = ?,`colorHex` = ? WHERE `user_tag_id` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        switch (this.kind) {
            case 0:
                bindValues(statement, (UserTagDB) item);
                return;
            default:
                bindValues(statement, (UserTagDB) item);
                return;
        }
    }

    /**
     * The delete layout binds only the id at position 1. The update layout fills positions 1 to 6
     * in the column order of the UPDATE text.
     */
    public final void bindValues(SupportSQLiteStatement statement, UserTagDB userTagDB) {
        switch (this.kind) {
            case 0:
                long id = userTagDB.id;
                statement.bindLong(1, id);
                return;
            default:
                long tagId = userTagDB.id;
                statement.bindLong(1, tagId);
                String title = userTagDB.title;
                // Null title and colorHex are bound as SQL NULL, because bindString is not given a
                // null value here.
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                // priority and eventId are bound as longs, with no null branch for either.
                statement.bindLong(3, userTagDB.priority);
                statement.bindLong(4, userTagDB.eventId);
                String colorHex = userTagDB.colorHex;
                if (colorHex == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, colorHex);
                }
                // Position 6 is the WHERE key, so an entity whose id matches no row updates zero
                // rows.
                statement.bindLong(6, userTagDB.id);
                return;
        }
    }
}
