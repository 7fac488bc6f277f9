/*
 * Holds one reusable SQL statement for the inbox_messages table, with its text picked by the type
 * fixed at construction.
 */
package com.quaderel.data.database.dao.inbox;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InboxMessageStatement extends SharedSQLiteStatement {
    public final int type;

    public InboxMessageStatement(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    // Type 0 deletes a message; any other type updates a message's state.
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Bind order differs between the two: the update takes state at index 1 and message_id at
        // index 2, while the delete takes only message_id at index 1.
        switch (this.type) {
            case 0:
                return "DELETE FROM inbox_messages WHERE inbox_messages.message_id=?";
            default:
                return "UPDATE inbox_messages SET state=? WHERE message_id=?";
        }
    }
}
