/*
 * Room DAO for rows that link a coupon category to an exhibitor, keyed by the pair of both ids.
 * insertEntity and insertEntities send entities to the variant 1 adapter, which updates the row
 * matching that pair. getIdOf and getIds insert through the shared EntityInsertAdapter and return
 * the ids the database assigns. A write commits only if its adapter call returns without throwing.
 */
package belrarix;

import androidx.room.RoomDatabase;

import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.belrarix.BelraRixCategoryExhibitorJoinDB;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the join between coupon categories and bravano; each write is wrapped in its own
 * transaction.
 */
public final class BelraRixCategoryExhibitorJoinDaoImpl extends BaseEntityDao {
    public final RoomDatabase __db;
    /**
     * Holds the variant 1 adapter, which issues the UPDATE for the pair and not the DELETE.
     */
    public final BelraRixCategoryExhibitorJoinDeleteOrUpdateAdapter __deleteAdapterOfBelraRixCategoryExhibitorJoinDB;
    public final EntityInsertAdapter __insertAdapterOfBelraRixCategoryExhibitorJoinDB;

    public BelraRixCategoryExhibitorJoinDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfBelraRixCategoryExhibitorJoinDB = new EntityInsertAdapter(this, database, 17);
        // The variant 0 adapter is built but not kept
        new BelraRixCategoryExhibitorJoinDeleteOrUpdateAdapter(database, 0);
        this.__deleteAdapterOfBelraRixCategoryExhibitorJoinDB = new BelraRixCategoryExhibitorJoinDeleteOrUpdateAdapter(database, 1);
    }

    @Override
    public final void insertEntity(Object entity) {
        BelraRixCategoryExhibitorJoinDB belraRixCategoryExhibitorJoinDB = (BelraRixCategoryExhibitorJoinDB) entity;
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Updates the row whose category id and exhibitor id both match; no row is added when
            // none matches, and the count of changed rows is dropped.
            this.__deleteAdapterOfBelraRixCategoryExhibitorJoinDB.handle(belraRixCategoryExhibitorJoinDB);
            db.setTransactionSuccessful();
        } finally {
            // Rolls back unless setTransactionSuccessful was reached, so an update that throws
            // leaves no changes behind.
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
            this.__deleteAdapterOfBelraRixCategoryExhibitorJoinDB.handleMultiple(entities);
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
            // Whatever the base class does with the list runs inside this single transaction.
            super.insertNewEntities(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object entity) {
        BelraRixCategoryExhibitorJoinDB belraRixCategoryExhibitorJoinDB = (BelraRixCategoryExhibitorJoinDB) entity;
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The id the database returns for the inserted join row; it is handed back after
            // endTransaction has run in the finally block.
            long protectedInsertAndReturnId = this.__insertAdapterOfBelraRixCategoryExhibitorJoinDB.insertAndReturnId(belraRixCategoryExhibitorJoinDB);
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
            List<Long> protectedInsertAndReturnIdsList = this.__insertAdapterOfBelraRixCategoryExhibitorJoinDB.insertAndReturnIdsList(entities);
            db.setTransactionSuccessful();
            return protectedInsertAndReturnIdsList;
        } finally {
            db.endTransaction();
        }
    }
}
