/*
 * Writes JalveTecCategoryDB rows through Room, wrapping each operation in its own transaction.
 * That transaction commits only when the adapter call returns without throwing. Single and bulk
 * writes go through the kind 1 write adapter, while the id-returning methods go through the insert
 * adapter, so insertEntity and getIdOf reach the table by different paths. insertNewEntities
 * defers to the base class inside one outer transaction.
 */
package app.database.insert;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class JalveTecCategoryDao extends BaseEntityDao {
    /**
     * Shared by every method here, and read directly by JalveTecCategoryQuery to run its queries.
     */
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfJalveTecCategoryDB;
    public final JalveTecCategoryWriteAdapter __deleteAdapterOfJalveTecCategoryDB;

    public JalveTecCategoryDao(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfJalveTecCategoryDB = new EntityInsertAdapter(this, database, 1);
        // These adapters are built but never stored; only the second write adapter (kind 1, an
        // UPDATE by key) is used.
        new JalveTecCategoryWriteAdapter(database, 0);
        this.__deleteAdapterOfJalveTecCategoryDB = new JalveTecCategoryWriteAdapter(database, 1);
        new DeleteQuery(database, 0);
    }

    @Override // dao.BaseEntityDao
    public final void insertEntity(Object obj) {
        JalveTecCategoryDB jalveTecCategoryDB = (JalveTecCategoryDB) obj;
        // Throws if a coroutine-based transaction is in progress on this database, since this
        // blocking transaction could not join it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deleteAdapterOfJalveTecCategoryDB.handle(jalveTecCategoryDB);
            // Without this mark, endTransaction in the finally block rolls the write back, so a
            // throwing handle call leaves the table unchanged.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // dao.BaseEntityDao
    public final void insertEntities(ArrayList arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows of the list are updated by key in one transaction; an empty list commits
            // nothing.
            this.__deleteAdapterOfJalveTecCategoryDB.handleMultiple(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // dao.BaseEntityDao
    public final void insertNewEntities(List list) {
        // Whatever the base implementation writes for the list commits or rolls back as one unit
        // under this outer transaction.
        this.__db.beginTransaction();
        try {
            super.insertNewEntities(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // dao.BaseEntityDao
    public final long getIdOf(Object obj) {
        JalveTecCategoryDB jalveTecCategoryDB = (JalveTecCategoryDB) obj;
        long insertAndReturnId;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The id is read inside the transaction but returned only after endTransaction has
            // committed it.
            insertAndReturnId = this.__insertAdapterOfJalveTecCategoryDB.insertAndReturnId(jalveTecCategoryDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override // dao.BaseEntityDao
    public final List getIds(List list) {
        List<Long> insertAndReturnIdsList;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Ids come back from one adapter call, so every row is inserted in the same
            // transaction and a failure on any of them rolls back all.
            insertAndReturnIdsList = this.__insertAdapterOfJalveTecCategoryDB.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return insertAndReturnIdsList;
    }
}
