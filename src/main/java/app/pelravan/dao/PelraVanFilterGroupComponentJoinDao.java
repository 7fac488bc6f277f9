/*
 * Room DAO for the group-to-component join table, where each write runs inside its own database
 * transaction. insertEntity and insertEntities send rows to the mode 1 adapter, whose statement is
 * an UPDATE matched on the two-column key. getIdOf and getIds insert through EntityInsertAdapter
 * and return the new row ids. insertNewEntities wraps the base-class batch in a transaction.
 */
package app.pelravan.dao;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB;

import app.database.dao.BaseEntityDao;

import app.database.insert.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PelraVanFilterGroupComponentJoinDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final ComponentJoinDeleteUpdateAdapter deleteAdapter;

    public PelraVanFilterGroupComponentJoinDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 4);
        new ComponentJoinDeleteUpdateAdapter(database, 0);
        // Mode 1 selects the UPDATE statement of ComponentJoinDeleteUpdateAdapter.
        this.deleteAdapter = new ComponentJoinDeleteUpdateAdapter(database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        PelraVanFilterGroupComponentJoinDB pelraVanFilterGroupComponentJoinDB = (PelraVanFilterGroupComponentJoinDB) obj;
        RoomDatabase db = this.database;
        // Room check that this blocking call is not made inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.deleteAdapter.handle(pelraVanFilterGroupComponentJoinDB);
            // Success is marked only after handle returns. If handle throws, endTransaction runs
            // without the mark and the change rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList entities) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list shares one transaction, so a single failing row rolls back every row.
            this.deleteAdapter.handleMultiple(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List entities) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            // The base-class work joins this transaction, so its writes commit together or not at
            // all.
            super.insertNewEntities(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        PelraVanFilterGroupComponentJoinDB pelraVanFilterGroupComponentJoinDB = (PelraVanFilterGroupComponentJoinDB) obj;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The id is held in a local variable and handed back once the finally block has ended
            // the transaction.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(pelraVanFilterGroupComponentJoinDB);
            db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List getIds(List entities) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The ids come back one per entity, in input order.
            List insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(entities);
            db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            db.endTransaction();
        }
    }
}
