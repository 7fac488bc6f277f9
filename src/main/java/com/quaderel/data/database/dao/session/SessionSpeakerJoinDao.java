/*
 * Maintains session_speaker_join rows, matched by speakerId, sessionId and speakerCategoryId
 * together, through Room. Inserts go through a MultiEntityInsertionAdapter and return row ids;
 * single and list writes run the UPDATE statement of a SessionSpeakerJoinDeleteUpdateAdapter built
 * with kind 1; removal by component runs a shared SessionSpeakerJoinDeleteQuery. Each write opens
 * a transaction on the shared RoomDatabase and marks it successful only after the work returns, so
 * an exception rolls it back.
 */
package com.quaderel.data.database.dao.session;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SessionSpeakerJoinDao extends BaseEntityDao<SessionSpeakerJoinDB> {
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter __insertionAdapterOfSessionSpeakerJoinDB;
    public final SessionSpeakerJoinDeleteQuery __preparedStmtOfDeleteByComponentId;
    public final SessionSpeakerJoinDeleteQuery __preparedStmtOfDeleteBySessionId;
    public final SessionSpeakerJoinDeleteUpdateAdapter __updateAdapterOfSessionSpeakerJoinDB;

    public SessionSpeakerJoinDao(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The number passed to MultiEntityInsertionAdapter selects which entity's insert it performs and must
        // stay distinct from the other DAOs.
        this.__insertionAdapterOfSessionSpeakerJoinDB = new MultiEntityInsertionAdapter(this, __db, 27);
        // The deletion variant is created but not kept.
        new SessionSpeakerJoinDeleteUpdateAdapter(__db, 0);
        // Kind 1 selects the UPDATE statement.
        this.__updateAdapterOfSessionSpeakerJoinDB = new SessionSpeakerJoinDeleteUpdateAdapter(__db, 1);
        // Kind 0 deletes by sessionId, kind 1 by componentId.
        this.__preparedStmtOfDeleteBySessionId = new SessionSpeakerJoinDeleteQuery(__db, 0);
        this.__preparedStmtOfDeleteByComponentId = new SessionSpeakerJoinDeleteQuery(__db, 1);
    }

    @Override
    public long getIdOf(final SessionSpeakerJoinDB qaJoinDB) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfSessionSpeakerJoinDB.insertAndReturnId(qaJoinDB);
            // Reached only if the insert returns, so a thrown insert is rolled back by
            // endTransaction.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> getIds(final List<SessionSpeakerJoinDB> qaJoinDBs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfSessionSpeakerJoinDB.insertAndReturnIdsList(qaJoinDBs);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertEntity(final SessionSpeakerJoinDB questionVoteJoinDB) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE matched on speakerId, sessionId and speakerCategoryId; a join row
            // with no stored match changes nothing.
            __updateAdapterOfSessionSpeakerJoinDB.handle(questionVoteJoinDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertEntities(final ArrayList<SessionSpeakerJoinDB> qaJoinDBs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole list, so a failure on any row rolls back those
            // already updated.
            __updateAdapterOfSessionSpeakerJoinDB.handleMultiple(qaJoinDBs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(final List<SessionSpeakerJoinDB> qaJoinDBs) {
        __db.beginTransaction();
        try {
            // The base class logic runs inside this transaction, so its writes commit together.
            super.insertNewEntities(qaJoinDBs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void deleteByComponentId(final int componentId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and given back in finally, after
        // endTransaction, so it can be reused even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComponentId.acquire();
        int _argIndex = 1;
        // componentId fills the only placeholder of the delete-by-component statement.
        _stmt.bindLong(_argIndex, componentId);
        __db.beginTransaction();
        try {
            // Removes every join row of the component, across all its sessions and speakers.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByComponentId.release(_stmt);
        }
    }
}
