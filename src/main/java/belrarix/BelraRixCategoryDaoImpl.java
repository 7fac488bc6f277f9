/*
 * Room DAO for coupon category rows, with each write run inside its own transaction that commits
 * only if the adapter call returns normally. insertEntity and insertEntities send entities to the
 * variant 1 adapter, which runs UPDATE OR ABORT matched by id. getIdOf and getIds insert through
 * the shared EntityInsertAdapter and return the new row ids. insertNewEntities runs the base
 * class's version inside a transaction.
 */
package belrarix;

import androidx.room.RoomDatabase;

import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.belrarix.BelraRixCategoryDB;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class BelraRixCategoryDaoImpl extends BaseEntityDao {
    public final RoomDatabase __db;
    /**
     * Holds the variant 1 adapter, so despite its name it issues the UPDATE statement, not the
     * DELETE.
     */
    public final BelraRixCategoryDeleteOrUpdateAdapter __deleteAdapterOfBelraRixCategoryDB;
    public final EntityInsertAdapter __insertAdapterOfBelraRixCategoryDB;

    public BelraRixCategoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfBelraRixCategoryDB = new EntityInsertAdapter(this, database, 16);
        // The variant 0 adapter is built but not kept
        new BelraRixCategoryDeleteOrUpdateAdapter(database, 0);
        this.__deleteAdapterOfBelraRixCategoryDB = new BelraRixCategoryDeleteOrUpdateAdapter(database, 1);
    }

    @Override
    public final void insertEntity(Object entity) {
        BelraRixCategoryDB belraRixCategoryDB = (BelraRixCategoryDB) entity;
        RoomDatabase db = this.__db;
        // Room's guard against this blocking call running inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Updates the row whose id matches the entity; when no row matches, nothing is added,
            // and the affected-row count is discarded.
            this.__deleteAdapterOfBelraRixCategoryDB.handle(belraRixCategoryDB);
            db.setTransactionSuccessful();
        } finally {
            // Runs even when the update throws; if setTransactionSuccessful was not reached, Room
            // rolls the transaction back.
            db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList entities) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All entities share one transaction, so a failure on any of them also undoes the
            // updates already applied to the others.
            this.__deleteAdapterOfBelraRixCategoryDB.handleMultiple(entities);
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
            super.insertNewEntities(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object entity) {
        BelraRixCategoryDB belraRixCategoryDB = (BelraRixCategoryDB) entity;
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Inserts the entity and keeps the row id the database assigned; the id is returned
            // after endTransaction has run in the finally block.
            long protectedInsertAndReturnId = this.__insertAdapterOfBelraRixCategoryDB.insertAndReturnId(belraRixCategoryDB);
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
            List<Long> protectedInsertAndReturnIdsList = this.__insertAdapterOfBelraRixCategoryDB.insertAndReturnIdsList(entities);
            db.setTransactionSuccessful();
            return protectedInsertAndReturnIdsList;
        } finally {
            db.endTransaction();
        }
    }
}
