/*
 * Wraps each write of partner rows in a Room transaction and hands the objects to one of two
 * adapters built over the same database. insertEntity and insertEntities pass objects to
 * updateAdapter, while getIdOf and getIds pass them to insertionAdapter and return the row ids it
 * yields. Every method opens the transaction, does its work, marks it successful and ends it in
 * finally, so an exception skips the success mark and SQLite rolls the writes back.
 */
package app.db.partners;

import androidx.room.RoomDatabase;

import app.database.insertion.MultiEntityInsertionAdapter;

import com.quaderel.data.database.model.partners.PartnerDB;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.BaseEntityDao;

public final class PartnerDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final PartnerDeleteOrUpdateAdapter updateAdapter;

    public PartnerDao(RoomDatabase _database) {
        this.database = _database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, _database,
                11);
        // Built and discarded; only the update adapter is kept
        new PartnerDeleteOrUpdateAdapter(_database, 0);
        this.updateAdapter = new PartnerDeleteOrUpdateAdapter(_database, 1);
    }


    @Override
    public final void insertEntities(ArrayList objects) {
        // Room throws here if the caller is inside a suspending transaction, before any
        // transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(objects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }


    @Override
    public final void insertEntity(Object object) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A non-PartnerDB argument throws ClassCastException inside the try, so the
            // transaction ends without being marked successful.
            updateAdapter.handle((PartnerDB) object);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }






    @Override
    public final void insertNewEntities(List objects) {
        database.beginTransaction();
        try {
            // Whatever the base class writes joins this single transaction and commits or rolls
            // back as one unit.
            super.insertNewEntities(objects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
    @Override
    public final List getIds(List object) {
        List<Long> insertedIds;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The list is returned only after the transaction ends; if the insert throws, nothing
            // is returned.
            insertedIds = insertionAdapter.insertAndReturnIdsList(object);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertedIds;
    }


    @Override
    public final long getIdOf(Object object) {
        long insertedId;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertedId = insertionAdapter.insertAndReturnId((PartnerDB) object);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertedId;
    }
}
