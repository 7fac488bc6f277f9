/*
 * Binds InboxThreadDB rows to one of two Room write statements on inbox_threads, picked by the
 * variant given at construction: 0 deletes a thread by id, and any other value rewrites all seven
 * of its columns. createQuery supplies the SQL text and bind fills its placeholders. bind hands
 * every object to bindThread, which switches on the same variant, so the placeholder numbering
 * there must keep matching the SQL text.
 */
package com.quaderel.data.database.dao.inbox;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.inbox.InboxThreadDB;

public final class InboxThreadEntityAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction and read by createQuery, bind and bindThread, so one instance keeps
     * its SQL paired with the matching bindings.
     */
    public final int variant;

    public InboxThreadEntityAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    // Variant 0 binds the delete statement, any other variant the update statement.
    public final void bindThread(SupportSQLiteStatement statement, InboxThreadDB inboxThreadDB) {
        switch (this.variant) {
            case 0:
                // The delete statement has a single placeholder, the thread id.
                statement.bindLong(1, (long) inboxThreadDB.id);
                return;
            default:
                // Placeholders 1 to 7 follow the SET list and 8 is the WHERE id, so the id is
                // bound twice; for a thread with id 7, both placeholder 1 and placeholder 8
                // receive 7.
                statement.bindLong(1, (long) inboxThreadDB.id);
                String str = inboxThreadDB.name;
                // A null name is written as SQL NULL rather than passed to bindString.
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                statement.bindLong(3, inboxThreadDB.createdAt);
                statement.bindLong(4, inboxThreadDB.updatedAt);
                Long l = inboxThreadDB.readAt;
                if (l == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, l.longValue());
                }
                Long l2 = inboxThreadDB.localReadAt;
                if (l2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, l2.longValue());
                }
                // The flag is stored as 1 when archived and 0 otherwise.
                statement.bindLong(7, inboxThreadDB.isArchived ? 1 : 0);
                statement.bindLong(8, (long) inboxThreadDB.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                // Each object is cast to InboxThreadDB, so passing any other type throws
                // ClassCastException.
                bindThread(statement, (InboxThreadDB) obj);
                return;
            default:
                bindThread(statement, (InboxThreadDB) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `inbox_threads` WHERE `thread_id` = ?";
            default:
                // OR ABORT makes a constraint conflict abort this statement.
                return "UPDATE OR ABORT `inbox_threads` SET `thread_id` = ?,`thread_name` = ?,`thread_created_at` = ?,`thread_updated_at` = ?,`thread_read_at` = ?,`thread_local_read_at` = ?,`thread_is_archived` = ? WHERE `thread_id` = ?";
        }
    }
}
