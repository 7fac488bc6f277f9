/*
 * Supplies one of two reusable Room UPDATE statements on inbox_threads, chosen by the variant
 * fixed at construction: 0 sets both read timestamps of a thread, and any other value sets its
 * archived flag. Callers bind the placeholders in the order in which they appear in the SQL.
 */
package com.quaderel.data.database.dao.inbox;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InboxThreadUpdateStatement extends SharedSQLiteStatement {
    public final int variant;

    public InboxThreadUpdateStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Placeholder 1 is the local read time, 2 the read time and 3 the thread id.
                return "UPDATE inbox_threads SET thread_local_read_at=?, thread_read_at=? WHERE thread_id=?";
            default:
                return "UPDATE inbox_threads SET thread_is_archived=? WHERE thread_id=?";
        }
    }
}
