/*
 * Room DAO for coupon rows. insertEntity and insertEntities pass entities to the variant 1
 * adapter, which runs UPDATE OR ABORT matched by id inside one transaction per call. getIdOf and
 * getIds insert through the shared EntityInsertAdapter and return the new row ids. A write commits
 * only if its adapter call returns without throwing; otherwise endTransaction rolls it back.
 */
package belrarix;

import androidx.room.RoomDatabase;

import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.belrarix.BelraRixDB;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class BelraRixDaoImpl extends BaseEntityDao {
    public final RoomDatabase __db;
    /**
     * Holds the variant 1 adapter, so this field issues the UPDATE statement, not the DELETE.
     */
    public final BelraRixDeleteOrUpdateAdapter __deleteAdapterOfBelraRixDB;
    public final EntityInsertAdapter __insertAdapterOfBelraRixDB;

    public BelraRixDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfBelraRixDB = new EntityInsertAdapter(this, database, 18);
        // The variant 0 adapter is built but not kept
        new BelraRixDeleteOrUpdateAdapter(database, 0);
        this.__deleteAdapterOfBelraRixDB = new BelraRixDeleteOrUpdateAdapter(database, 1);
    }

    @Override
    public final void insertEntity(Object entity) {
        BelraRixDB belraRixDB = (BelraRixDB) entity;
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Updates the existing row with the same id; an id with no matching row changes
            // nothing and adds nothing.
            this.__deleteAdapterOfBelraRixDB.handle(belraRixDB);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList entities) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Every entity is updated in the same transaction, so a single failure undoes all of
            // them.
            this.__deleteAdapterOfBelraRixDB.handleMultiple(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        RoomDatabase db = this.__db;
        db.beginTransaction();
        try {
            // The base class's handling of the list runs under this one transaction.
            super.insertNewEntities(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object entity) {
        BelraRixDB belraRixDB = (BelraRixDB) entity;
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Inserts the coupon and keeps its new row id, which is returned after endTransaction
            // runs in the finally block.
            long protectedInsertAndReturnId = this.__insertAdapterOfBelraRixDB.insertAndReturnId(belraRixDB);
            db.setTransactionSuccessful();
            return protectedInsertAndReturnId;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List getIds(List entities) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> protectedInsertAndReturnIdsList = this.__insertAdapterOfBelraRixDB.insertAndReturnIdsList(entities);
            db.setTransactionSuccessful();
            return protectedInsertAndReturnIdsList;
        } finally {
            db.endTransaction();
        }
    }
}
