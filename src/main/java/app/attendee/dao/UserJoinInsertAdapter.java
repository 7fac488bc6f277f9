/*
 * Room insertion adapter that writes one user link row per entity into the event, component or
 * session join table, picked by type. createQuery supplies the SQL and bind fills its two
 * parameters from the matching entity. Both switch on the same final type, so table, column order
 * and entity class always agree.
 */
package app.attendee.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.attendee.ComponentUserJoinDB;
import com.quaderel.data.database.model.attendee.EventUserJoinDB;
import com.quaderel.data.database.model.session.SessionUserJoinDB;

public final class UserJoinInsertAdapter extends EntityInsertionAdapter {
    // 0 = event joins, 1 = component joins, anything else = session joins
    public final int type;

    public UserJoinInsertAdapter(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The value must be the entity class for this type, or the cast throws ClassCastException.
        // Parameters are 1-based: userId goes first and the linked id second, matching the column
        // list in createQuery.
        switch (type) {
            case 0: {
                EventUserJoinDB join = (EventUserJoinDB) value;
                String str = join.userId;
                // A null userId is bound as SQL NULL instead of being passed to bindString.
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                statement.bindLong(2, join.eventId);
                return;
            }
            case 1: {
                ComponentUserJoinDB join = (ComponentUserJoinDB) value;
                String str = join.userId;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                statement.bindLong(2, join.componentId);
                return;
            }
            default: {
                SessionUserJoinDB join = (SessionUserJoinDB) value;
                String str = join.userId;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                statement.bindLong(2, join.sessionId);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, SQLite skips a row that breaks a constraint instead of failing the whole
        // insert.
        switch (type) {
            case 0:
                return "INSERT OR IGNORE INTO `event_user_join` (`userId`,`eventId`) VALUES (?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `component_user_join` (`userId`,`componentId`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `session_user_join` (`userId`,`sessionId`) VALUES (?,?)";
        }
    }
}
