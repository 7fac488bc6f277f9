/*
 * Writes venue rows through Room, wrapping each operation in its own database transaction. Single
 * and list writes go through the update adapter, while getIdOf and getIds write through the
 * insertion adapter and return the ids it yields. insertNewEntities defers to the base DAO's logic
 * but runs it inside one transaction.
 */
package app.venues.dao;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.socialmedia.DatabaseEntityInsertionAdapter;
import com.quaderel.data.database.model.venues.VenueDB;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class VenueDao extends BaseEntityDao<VenueDB> {
    public final RoomDatabase __db;
    public final DatabaseEntityInsertionAdapter __insertAdapterOfVenueDB;
    /**
     * Backs both insertEntity and insertEntities.
     */
    public final VenueWriteAdapter __updateAdapterOfVenueDB;

    public VenueDao(final RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfVenueDB = new DatabaseEntityInsertionAdapter(this, database, 6);
        // The delete adapter is built but never kept.
        new VenueWriteAdapter(database, 0);
        this.__updateAdapterOfVenueDB = new VenueWriteAdapter(database, 1);
    }

    @Override
    public void insertEntity(final VenueDB entity) {
        // Room's guard against calling this blocking method inside a suspending transaction. The
        // transaction opened next commits only if setTransactionSuccessful is reached, so an
        // exception from handle lets endTransaction discard the write.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfVenueDB.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertEntities(final ArrayList<VenueDB> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfVenueDB.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(final List<VenueDB> entities) {
        this.__db.beginTransaction();
        try {
            // The base class's writes all share this transaction, so either every entity is stored
            // or, if one throws, none are.
            super.insertNewEntities(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long getIdOf(final VenueDB entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the id from the insertion adapter rather than looking up an existing row.
            final long _result = this.__insertAdapterOfVenueDB.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> getIds(final List<VenueDB> entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> _result = this.__insertAdapterOfVenueDB.insertAndReturnIdsList(entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }
}
