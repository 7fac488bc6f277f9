/*
 * Builds and binds the SQL that Room's deletion-or-update adapter runs for one event addon. The
 * mode fixed at construction chooses between delete-by-id and a full-row update.
 */
package app.database.ticket;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.ticket.EventAddonDB;

// mode 0 deletes an addon by id, any other mode updates it
public final class EventAddonDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int mode;

    public EventAddonDeleteOrUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override public String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `event_addons` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT stops the statement and undoes its change if the new values
                // break a constraint.
                return "UPDATE OR ABORT `event_addons` SET `id` = ?,`eventTicketReservationId` = ?,`name` = ? WHERE `id` = ?";
        }
    }

    @Override public void bind(SupportSQLiteStatement statement, Object object) {
        switch (mode) {
            case 0:
                bindEntity(statement, (EventAddonDB) object);
                return;
            default:
                // Both branches call bindEntity, which switches on the mode again to pick the
                // bindings that match the query.
                bindEntity(statement, (EventAddonDB) object);
                return;
        }
    }

    public void bindEntity(SupportSQLiteStatement statement, EventAddonDB value) {
        switch (mode) {
            case 0:
                // The DELETE has a single placeholder, the id.
                statement.bindLong(1, value.id);
                break;
            default:
                // Update placeholders are bound in column order, with the id bound again at 4 for
                // the WHERE clause. An addon with id 7, reservation 3 and a null name binds 7, 3,
                // NULL, 7, so the row keeps its id.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.eventTicketReservationId);
                // A null name is bound as SQL NULL, since bindString does not accept null.
                if (value.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.name);
                }
                statement.bindLong(4, value.id);
        }
    }
}
