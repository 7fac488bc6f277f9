/*
 * Reusable Room delete statement that removes every user link row for one event, component or
 * session id, with the table picked by the type passed at construction.
 */
package app.attendee.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserJoinDeleteAdapter extends SharedSQLiteStatement {
    // 0 = event joins, 1 = session joins, anything else = component joins
    public final int type;

    public UserJoinDeleteAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final String createQuery() {
        // Type 0 clears event_user_join, 1 clears component_user_join, and any other value clears
        // session_user_join.
        switch (type) {
            case 0:
                return "DELETE FROM event_user_join WHERE eventId=?";
            case 1:
                return "DELETE FROM component_user_join WHERE componentId=?";
            default:
                return "DELETE FROM session_user_join WHERE sessionId=?";
        }
    }
}
