/*
 * Reads and writes rows of inbox_thread_user_join, which links thread ids to user ids. Joins are
 * inserted in one transaction, and a thread's user ids are read back with a direct query.
 */
package com.quaderel.data.database.dao.inbox;

import app.database.insert.EntityInsertAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class InboxThreadUserJoinDaoImpl implements InboxThreadUserJoinDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfInboxThreadUserJoinDb;

    public InboxThreadUserJoinDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertAdapterOfInboxThreadUserJoinDb = new EntityInsertAdapter(this, __db, 28);
    }

    @Override
    public final void insertJoins(ArrayList joins) {
        // The whole list is inserted in a single transaction; an exception inside the adapter
        // skips setTransactionSuccessful and rolls back every join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfInboxThreadUserJoinDb.insert(joins);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List<String> getUserIds(int threadId) {
        __db.assertNotSuspendingTransaction();
        // Only user_id is selected, so cursor column 0 is that column.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT user_id FROM inbox_thread_user_join WHERE thread_id=?", 1);
        statement.bindLong(1, threadId);
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Sized from the row count; a thread with no joins gives an empty list, not null.
            ArrayList<String> userIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                userIds.add(cursor.getString(0));
            }
            return userIds;
        } finally {
            // The cursor and the pooled query are both freed in finally, also when reading throws.
            cursor.close();
            statement.release();
        }
    }
}
