package com.quaderel.data.database.dao.inbox;

import app.database.insert.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

/**
 * DAO writing rows that link inbox threads to users.
 */
public final class InboxThreadUserJoinDaoImpl implements InboxThreadUserJoinDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfInboxThreadUserJoinDb;

    public InboxThreadUserJoinDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Selector 28 picks the insert behaviour for join rows.
        __insertAdapterOfInboxThreadUserJoinDb = new EntityInsertAdapter(this, __db, 28);
    }

    @Override
    public final void insertJoins(ArrayList joins) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfInboxThreadUserJoinDb.insert(joins);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
