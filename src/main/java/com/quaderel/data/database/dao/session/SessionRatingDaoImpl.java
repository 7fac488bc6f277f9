/*
 * Stores session ratings through a RoomDatabase, running each public method inside a transaction
 * that commits only when the work returns without an exception. Writes that report row ids go
 * through insertionAdapter, and insertIfMissing runs the parent class's logic inside a
 * transaction. insertEntity and insertEntities pass ratings to updateAdapter_1, whose type 1 makes
 * it run an UPDATE keyed on agendaSessionId.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.session.SessionRatingDB;
import app.database.dao.BaseEntityDao;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SessionRatingDaoImpl extends BaseEntityDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final SessionRatingDeleteUpdateAdapter updateAdapter_1;

    public SessionRatingDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 20);
        // The delete adapter is created but not kept.
        new SessionRatingDeleteUpdateAdapter(database, 0);
        this.updateAdapter_1 = new SessionRatingDeleteUpdateAdapter(database, 1);
    }

    @Override
    public long getIdOf(final Object o) {
        final SessionRatingDB entity = (SessionRatingDB) o;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The row id from the adapter is returned only after success is marked; endTransaction
            // still runs in the finally block.
            final long _result = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List getIds(final List entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertIfMissing(final Object o) {
        final SessionRatingDB entity = (SessionRatingDB) o;
        // No assertNotSuspendingTransaction check runs before this transaction, unlike the other
        // writes here.
        database.beginTransaction();
        try {
            super.insertIfMissing(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertEntity(final Object o) {
        final SessionRatingDB entity = (SessionRatingDB) o;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Although the method is named as an insert, this runs the UPDATE OR ABORT statement,
            // so a rating whose agendaSessionId matches no row changes nothing and no row is
            // added.
            updateAdapter_1.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertEntities(final ArrayList entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each rating in the list is bound and executed in turn within this one transaction,
            // so a failure on any of them rolls back all of them.
            updateAdapter_1.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
