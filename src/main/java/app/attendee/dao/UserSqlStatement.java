/*
 * Supplies the SQL for Room shared statements on users, chosen by kind: 0 clears one user's avatar
 * columns by id, and any other kind deletes every users row.
 */
package app.attendee.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserSqlStatement extends SharedSQLiteStatement {
    public final int kind;

    public UserSqlStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // All attachment columns are cleared, including contentType, height, width and size.
                return "UPDATE users SET attachment_fileUrl = null, attachment_id = null, attachment_thumbnail750Url = null, attachment_thumbnail200Url = null, attachment_contentType = null, attachment_height = null, attachment_width = null, attachment_size = null WHERE id=?";
            default:
                // Has no placeholders, so nothing needs binding.
                return "DELETE FROM users";
        }
    }
}
