/*
 * Supplies and binds the SQL that deletes or updates one session_ratings row by agendaSessionId,
 * with the type chosen at construction picking the statement.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.session.SessionRatingDB;

public final class SessionRatingDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a rating, any other value updates it.
    public final int type;

    public SessionRatingDeleteUpdateAdapter(final RoomDatabase database, final int type) {
        super(database);
        this.type = type;
    }

    @Override
    public String createQuery() {
        // type is final, so an adapter always yields the same statement text, which the base class
        // can compile once and reuse.
        switch (type) {
            case 0:
                return "DELETE FROM `session_ratings` WHERE `agendaSessionId` = ?";
            default:
                return "UPDATE OR ABORT `session_ratings` SET `agendaSessionId` = ?,`rating` = ?,`reviews` = ? WHERE `agendaSessionId` = ?";
        }
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
            final Object entity) {
        switch (type) {
            case 0:
                bindEntity(statement, (SessionRatingDB) entity);
                break;
            default:
                bindEntity(statement, (SessionRatingDB) entity);
                break;
        }
    }

    public final void bindEntity(final SupportSQLiteStatement statement,
            final SessionRatingDB entity) {
        switch (type) {
            case 0:
                // The DELETE has one placeholder, filled with the session id.
                statement.bindLong(1, entity.agendaSessionId);
                return;
            default:
                // Slots 1 to 3 fill the SET list and slot 4 fills the WHERE key, so
                // agendaSessionId is bound twice and the key keeps its value.
                statement.bindLong(1, entity.agendaSessionId);
                final Float rating = entity.rating;
                // A null rating is written as NULL; otherwise the float is widened to double, so
                // 4.5f is stored as 4.5.
                if (rating == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, rating.floatValue());
                }
                statement.bindLong(3, entity.reviews);
                statement.bindLong(4, entity.agendaSessionId);
                return;
        }
    }
}
