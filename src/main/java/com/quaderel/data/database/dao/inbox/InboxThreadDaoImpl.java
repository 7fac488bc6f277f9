/*
 * Data access for inbox threads on a Room database: inserts, a per-thread read that joins users
 * and messages, and two single-row updates. Every write runs inside a transaction on the shared
 * __db and ends it in finally. A thrown exception therefore skips setTransactionSuccessful, and
 * the work is rolled back. Inserts go through __insertAdapterOfInboxThreadDB, and the single and
 * batch entity methods go through __deleteAdapterOfInboxThreadDB. The updates use two shared
 * statements that are acquired, bound, executed and released on each call, while the read builds
 * its query at once but returns a Single that runs it later.
 */
package com.quaderel.data.database.dao.inbox;

import app.database.insert.EntityInsertAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.inbox.InboxThreadDB;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

public final class InboxThreadDaoImpl extends InboxMessageAdapter {
    public final Converters __dateConverter = new Converters();
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfInboxThreadDB;
    public final InboxThreadEntityAdapter __deleteAdapterOfInboxThreadDB;
    public final InboxThreadUpdateStatement __updateTimestampStatement;
    public final InboxThreadUpdateStatement __updateReadStatusStatement;

    public InboxThreadDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertAdapterOfInboxThreadDB = new EntityInsertAdapter(this, __db, 27);
        // created but never kept
        new InboxThreadEntityAdapter(__db, 0);
        __deleteAdapterOfInboxThreadDB = new InboxThreadEntityAdapter(__db, 1);
        __updateTimestampStatement = new InboxThreadUpdateStatement(__db, 0);
        __updateReadStatusStatement = new InboxThreadUpdateStatement(__db, 1);
    }

    @Override
    public final long getIdOf(Object thread) {
        InboxThreadDB _tmpThread = (InboxThreadDB) thread;
        // Checked before beginTransaction, so the call fails at once if a suspending transaction
        // is open on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        long _result;
        try {
            // The row id comes from the adapter; setTransactionSuccessful is reached only if the
            // insert did not throw.
            _result = __insertAdapterOfInboxThreadDB.insertAndReturnId(_tmpThread);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when the transaction was marked successful and otherwise
            // rolls back; being in finally, it runs even when the insert throws.
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final List getIds(List threads) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        List<Long> _result;
        try {
            // All inserts share one transaction, so either every thread in the list is written or,
            // on an exception, none is.
            _result = __insertAdapterOfInboxThreadDB.insertAndReturnIdsList(threads);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final void insertNewEntities(List threads) {
        __db.beginTransaction();
        try {
            // The superclass implementation runs inside this transaction, so all of its writes
            // commit or roll back together.
            super.insertNewEntities(threads);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertEntity(Object data) {
        // The cast throws ClassCastException for any argument that is not an InboxThreadDB, before
        // any transaction is opened.
        InboxThreadDB _tmpData = (InboxThreadDB) data;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deleteAdapterOfInboxThreadDB.handle(_tmpData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is handled in one transaction, so a failure part way through also
            // rolls back the items already handled.
            __deleteAdapterOfInboxThreadDB.handleMultiple(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final Single getItemAt(int inboxThreadId) {
        // LEFT JOINs keep a thread that has no users or messages, with NULLs in those columns;
        // GROUP BY thread_id reduces the result to at most one row, and lastMessage,
        // lastMessageTimestamp and message_id come from the newest-first message subquery.
        final String _sql = "SELECT inbox_threads.*, users.*, im.message as lastMessage, im.createdAt as lastMessageTimestamp, im.message_id FROM inbox_threads LEFT JOIN inbox_thread_user_join ON inbox_threads.thread_id=inbox_thread_user_join.thread_id LEFT JOIN users ON users.id=inbox_thread_user_join.user_id LEFT JOIN (SELECT threadId, message_id, message, createdAt FROM inbox_messages ORDER BY createdAt DESC) AS im ON im.threadId=inbox_threads.thread_id WHERE inbox_threads.thread_id=? GROUP BY inbox_threads.thread_id ";
        // One bind argument is declared to match the single placeholder for the thread id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, inboxThreadId);
        // The query does not run here: RxRoom.createSingle runs the callable when the Single is
        // subscribed, and _statement is handed on to it rather than released.
        return RxRoom.createSingle(new InboxThreadsCallable(this, _statement, 1));
    }

    @Override
    public final int setFlagAt(int inboxThreadId, boolean flagResult) {
        __db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _sharedStatement = __updateReadStatusStatement;
        // The statement is acquired before the transaction and released in finally, so it goes
        // back to the shared statement even when the update throws.
        final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
        int _argIndex = 1;
        // The flag is stored as an integer, true as 1 and false as 0, and bound to the first
        // placeholder; the thread id goes to the second.
        final int _tmp = flagResult ? 1 : 0;
        _stmt.bindLong(_argIndex, (long) _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, inboxThreadId);
        __db.beginTransaction();
        int _result;
        try {
            // The result is the number of rows changed, so 0 means no thread has that id.
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            _sharedStatement.release(_stmt);
        }
        return _result;
    }

    @Override
    public final int setValueAt(int inboxThreadId, long updatedAtValue) {
        __db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _sharedStatement = __updateTimestampStatement;
        final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
        int _argIndex = 1;
        // The same timestamp fills the first and second placeholders and the thread id the third;
        // setValueAt(7, 1000L) binds 1000, 1000, 7.
        _stmt.bindLong(_argIndex, updatedAtValue);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updatedAtValue);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, inboxThreadId);
        __db.beginTransaction();
        int _result;
        try {
            // Returns the count of updated rows, as setFlagAt does.
            _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            _sharedStatement.release(_stmt);
        }
        return _result;
    }
}
