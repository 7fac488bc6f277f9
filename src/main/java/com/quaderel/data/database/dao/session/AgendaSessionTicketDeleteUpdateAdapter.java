/*
 * Binds AgendaSessionTicketDB fields into Room's delete or update statement for session_tickets,
 * with the kind given to the constructor choosing which. Room compiles the text from createQuery
 * and fills its placeholders through bind, so the two switches must agree: kind 0 pairs a
 * one-placeholder DELETE with binding only the id, and any other kind pairs the nine-placeholder
 * UPDATE with binding every column plus the id again for the WHERE clause.
 */
package com.quaderel.data.database.dao.session;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.session.AgendaSessionTicketDB;

public final class AgendaSessionTicketDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<AgendaSessionTicketDB> {
    // 0 selects the delete statement, any other value the update statement.
    public final int kind;

    public AgendaSessionTicketDeleteUpdateAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    /**
     * Placeholder positions follow the column order in createQuery; reordering either side puts
     * values into the wrong columns.
     */
    public final void bindTicket(SupportSQLiteStatement statement, AgendaSessionTicketDB entity) {
        switch (kind) {
            case 0:
                statement.bindLong(1, entity.id);
                return;
            default:
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.agendaSessionId);
                // Nullable text fields are bound as SQL NULL, since bindString does not accept
                // null.
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                if (entity.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.description);
                }
                statement.bindLong(5, entity.price);
                statement.bindLong(6, entity.quantity);
                statement.bindLong(7, entity.ticketsLeft);
                if (entity.currency == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.currency);
                }
                // The id is bound twice: position 1 rewrites the key with the same value and
                // position 9 selects the row. For id 42 the statement updates the row whose
                // session_ticket_id is 42 and leaves its key at 42.
                statement.bindLong(9, entity.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, AgendaSessionTicketDB entity) {
        // Both branches delegate; bindTicket repeats the switch on kind to pick the columns.
        switch (kind) {
            case 0:
                bindTicket(statement, entity);
                return;
            default:
                bindTicket(statement, entity);
                return;
        }
    }

    @NonNull
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `session_tickets` WHERE `session_ticket_id` = ?";
            default:
                // OR ABORT makes a constraint failure undo this statement and throw, and the
                // caller's transaction then rolls back.
                return "UPDATE OR ABORT `session_tickets` SET `session_ticket_id` = ?,`agendaSessionId` = ?,`name` = ?,`description` = ?,`price` = ?,`quantity` = ?,`ticketsLeft` = ?,`currency` = ? WHERE `session_ticket_id` = ?";
        }
    }

}
