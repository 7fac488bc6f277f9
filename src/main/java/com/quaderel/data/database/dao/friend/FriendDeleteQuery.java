/*
 * Supplies a shared friends delete statement: kind 0 clears the table, and any other kind deletes
 * the rows whose userId matches the one bound placeholder.
 */
package com.quaderel.data.database.dao.friend;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FriendDeleteQuery extends SharedSQLiteStatement {
    public FriendDeleteQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM friends";
            default:
                return "DELETE FROM friends WHERE userId=?";
        }
    }

    public final int kind;
}
