/*
 * Writes venue category rows through Room, each call in its own transaction. insertEntity and
 * insertEntities run the update adapter, getIdOf and getIds insert through the insertion adapter
 * and return the ids it gives back, and insertNewEntities runs the base DAO's logic inside a
 * single transaction. The DAO also keeps a prepared delete statement, and
 * VenuesCategoryQueryCallable reads through this DAO's database.
 */
package app.venues.dao;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.socialmedia.DatabaseEntityInsertionAdapter;
import com.quaderel.data.database.model.venues.VenuesCategoryDB;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

import app.database.insert.DeleteQuery;

public final class VenuesCategoryDao extends BaseEntityDao<VenuesCategoryDB> {
    public final RoomDatabase __db;
    public final DeleteQuery __preparedStmtOfDeleteAllVenuesCategory;
    public final DatabaseEntityInsertionAdapter __insertAdapterOfVenuesCategoryDB;
    /**
     * Issues the UPDATE OR ABORT statement from VenuesCategoryWriteAdapter in mode 1, matching
     * rows by venues_category_id.
     */
    public final VenuesCategoryWriteAdapter __updateAdapterOfVenuesCategoryDB;

    public VenuesCategoryDao(final RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfVenuesCategoryDB = new DatabaseEntityInsertionAdapter(this, database, 7);
        // The delete adapter is built but never kept.
        new VenuesCategoryWriteAdapter(database, 0);
        this.__updateAdapterOfVenuesCategoryDB = new VenuesCategoryWriteAdapter(database, 1);
        this.__preparedStmtOfDeleteAllVenuesCategory = new DeleteQuery(database, 11);
    }

    @Override
    public void insertEntity(final VenuesCategoryDB entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An update matches by id, so an entity with no existing row changes nothing rather
            // than being added.
            this.__updateAdapterOfVenuesCategoryDB.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertEntities(final ArrayList<VenuesCategoryDB> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple updates each entity in turn, and all of them share this transaction,
            // so a failure partway leaves none applied.
            this.__updateAdapterOfVenuesCategoryDB.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long getIdOf(final VenuesCategoryDB entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertAdapterOfVenuesCategoryDB.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> getIds(final List<VenuesCategoryDB> entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the adapter's list of ids; an exception discards the whole batch because
            // setTransactionSuccessful is skipped.
            final List<Long> _result = this.__insertAdapterOfVenuesCategoryDB.insertAndReturnIdsList(entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(final List<VenuesCategoryDB> entities) {
        this.__db.beginTransaction();
        try {
            // Runs the base class's insert logic so that its writes commit together or not at all.
            super.insertNewEntities(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
