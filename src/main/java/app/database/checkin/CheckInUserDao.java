/*
 * Writes check-in user rows through Room and wraps every operation in its own database
 * transaction. insertEntity and insertEntities run the update adapter, which changes rows matched
 * by id. getIdOf and getIds insert through the insert adapter and return the new row ids.
 * insertIfMissing and insertNewEntities run the base DAO logic inside a transaction. Each
 * transaction commits only when setTransactionSuccessful is reached, and the finally block ends it
 * either way, so an exception rolls the work back.
 */
package app.database.checkin;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.checkin.CheckInUserDB;

import java.util.ArrayList;
import java.util.List;

import app.database.insert.DeleteQuery;
import app.database.insert.EntityInsertAdapter;

import converters.Converters;

import app.database.dao.BaseEntityDao;

public final class CheckInUserDao extends BaseEntityDao {
    public final RoomDatabase database;

    public final EntityInsertAdapter insertionAdapter;

    // Runs the UPDATE OR ABORT statement by id
    public final CheckInUserMutationAdapter updateAdapter;

    public final DeleteQuery auxiliaryAdapter;

    public final Converters converter = new Converters();

    public CheckInUserDao(RoomDatabase database) {
        super();
        this.database =
                database;
        // Built on the same database as this DAO, so its statements join the transactions opened
        // below.
        this.insertionAdapter = new EntityInsertAdapter(this, database, 9);
        // The delete adapter is created but not kept
        new CheckInUserMutationAdapter(this, database, 0);
        this.updateAdapter = new CheckInUserMutationAdapter(this, database, 1);
        this.auxiliaryAdapter = new DeleteQuery(database, 1);
    }
    @Override
    public final void insertEntity(Object entity) {
        final CheckInUserDB entity2 = (CheckInUserDB)entity;
        RoomDatabase _db =
                this.database;
        // This Room check fails while a suspending transaction is in progress, before this
        // blocking one begins.
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            // Updates the row whose id matches; when no row matches, nothing changes and no error
            // is raised.
            this.updateAdapter.handle(entity2);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }
    @Override
    public final void insertEntities(ArrayList entityList) {
        final List<CheckInUserDB> entityList2 = entityList;
        RoomDatabase _db =
                this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            // All updates share this one transaction, so a failure on any entity rolls back the
            // whole list.
            this.updateAdapter.handleMultiple(entityList2);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }
    @Override
    public final long getIdOf(Object item) {
        final CheckInUserDB item2 =
                (CheckInUserDB)item;
        RoomDatabase _db =
                this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            // The return inside try still runs the finally block, so the transaction ends only
            // after the id is in hand.
            var result = this.insertionAdapter.insertAndReturnId(item2);
            _db.setTransactionSuccessful();
            return result;
        } finally {
            _db.endTransaction();
        }
    }
    @Override
    public final List getIds(List itemList) {
        RoomDatabase _db =
                this.database;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            var result = this.insertionAdapter.insertAndReturnIdsList(itemList);
            _db.setTransactionSuccessful();
            return result;
        } finally {
            _db.endTransaction();
        }
    }
    @Override
    public final void insertIfMissing(Object item) {
        final CheckInUserDB item2 =
                (CheckInUserDB)item;
        RoomDatabase _db =
                this.database;
        _db.beginTransaction();
        try {
            // The base class logic runs inside this transaction, so its steps commit or roll back
            // together.
            super.insertIfMissing(item2);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }
    @Override
    public final void insertNewEntities(List itemList) {
        RoomDatabase _db =
                this.database;
        _db.beginTransaction();
        try {
            // The whole list is handled in one transaction, so a failure partway leaves none of it
            // written.
            super.insertNewEntities(itemList);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

}
