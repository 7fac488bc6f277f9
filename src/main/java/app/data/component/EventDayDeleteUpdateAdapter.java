/*
 * Binds an EventDayDB to one of two statements on event_days that Room's
 * EntityDeletionOrUpdateAdapter runs: a delete by event_day_id in mode 0, otherwise an UPDATE OR
 * ABORT of all three columns.
 */
package app.data.component;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.event.EventDayDB;

public final class EventDayDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, any other value the full-row update
    public final int mode;

    public EventDayDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.mode = i;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        EventDayDB eventDayDB = (EventDayDB) obj;
        switch (this.mode) {
            case 0:
                // This is the DELETE's only placeholder.
                statement.bindLong(1, eventDayDB.id);
                return;
            default:
                // Positions 1 to 3 follow the SET list, and the same id fills the WHERE at 4, so
                // the key never changes. A null date is stored as SQL NULL.
                statement.bindLong(1, eventDayDB.id);
                statement.bindLong(2, eventDayDB.eventId);
                String date = eventDayDB.date;
                if (date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, date);
                }
                statement.bindLong(4, eventDayDB.id);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `event_days` WHERE `event_day_id` = ?";
            default:
                return "UPDATE OR ABORT `event_days` SET `event_day_id` = ?,`eventId` = ?,`date` = ? WHERE `event_day_id` = ?";
        }
    }
}
