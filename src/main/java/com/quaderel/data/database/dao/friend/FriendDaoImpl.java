/*
 * Implements the friend DAO over a Room database and wraps each write in its own transaction. The
 * constructor builds one update adapter, one insertion adapter and two shared delete statements,
 * and each method uses one of them. The entity writes named insert go through the update adapter,
 * the id-returning writes go through the insertion adapter, and the deletes run the shared
 * statements. FriendUserDataSourceFactory reads the converters field when it turns cursor rows
 * into users.
 */
package com.quaderel.data.database.dao.friend;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.friend.FriendDB;

import converters.Converters;

import app.database.insert.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FriendDaoImpl extends FriendDao {

    /**
     * Runs the UPDATE OR ABORT statement of the kind-1 adapter, which matches on the item's
     * userId, so a friend with no stored row changes nothing; the row count from handle is
     * dropped.
     */
    @Override
    public final void insertEntity(Object item) {
        FriendDB friendDB = (FriendDB) item;
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.deleteOrUpdateAdapter.handle(friendDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the same update as insertEntity for every entity in the list inside one transaction, so
     * a failure rolls back the whole batch.
     */
    @Override
    public final void insertEntities(ArrayList entities) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.deleteOrUpdateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Delegates to the base class inside a transaction, so whatever rows it writes commit together
     * or not at all.
     */
    @Override
    public final void insertIfMissing(Object item) {
        FriendDB friendDB = (FriendDB) item;
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            super.insertIfMissing(friendDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List items) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            super.insertNewEntities(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts through the insertion adapter and returns the id that adapter reports for the new
     * row.
     */
    @Override
    public final long getIdOf(Object item) {
        FriendDB friendDB = (FriendDB) item;
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(friendDB);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List getIds(List items) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = this.insertionAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Hands the shared DELETE FROM friends statement to RoomQueryHelpers.runShared instead of
     * opening a transaction here.
     */
    @Override // com.quaderel.data.database.dao.friend.FriendDao
    public final void clear() {
        RoomDatabase database = this.database;
        RoomQueryHelpers.runShared(database, this.deleteAllQuery);
    }

    @Override // com.quaderel.data.database.dao.friend.FriendDao
    public final void deleteByUserId(String userId) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The statement is borrowed from the shared pool and bound before the transaction starts;
        // a null id binds NULL, and since userId = NULL is never true in SQL, nothing is deleted
        // then.
        SupportSQLiteStatement statement = this.deleteByUserIdQuery.acquire();
        if (userId == null) {
            ((SupportSQLiteProgram) statement).bindNull(1);
        } else {
            ((SupportSQLiteProgram) statement).bindString(1, userId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Releasing in finally returns the statement even when the delete throws, so later
            // calls can reuse it.
            database.endTransaction();
            this.deleteByUserIdQuery.release(statement);
        }
    }

    public FriendDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 24);
        // The delete adapter is created but never kept.
        new FriendDeleteOrUpdateAdapter(database, 0);
        this.deleteOrUpdateAdapter = new FriendDeleteOrUpdateAdapter(database, 1);
        this.deleteAllQuery = new FriendDeleteQuery(database, 0);
        this.deleteByUserIdQuery = new FriendDeleteQuery(database, 1);
    }

    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;
    public final FriendDeleteOrUpdateAdapter deleteOrUpdateAdapter;
    public final FriendDeleteQuery deleteAllQuery;
    public final FriendDeleteQuery deleteByUserIdQuery;
    public final Converters converters = new Converters();
}
