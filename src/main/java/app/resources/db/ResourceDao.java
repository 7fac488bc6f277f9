/*
 * Writes ResourceDB rows through Room, with each write method wrapping one adapter call in its own
 * transaction so a failed call commits nothing. Updates go through ResourceMutationAdapter, which
 * binds every column and matches on id. Inserts go through the insertion adapter and return the
 * row ids it reports.
 */
package app.resources.db;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.resources.ResourceDB;

import converters.Converters;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ResourceDao extends BaseEntityDao {
    public final Converters __typeConverter = new Converters();
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter __insertionAdapter;
    public final ResourceMutationAdapter __mutationAdapter_ResourceDB;

    public ResourceDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapter = new MultiEntityInsertionAdapter(this, database, 19);
        new ResourceMutationAdapter(this, database, 0);
        this.__mutationAdapter_ResourceDB = new ResourceMutationAdapter(this, database, 1);
    }

    @Override
    public final long getIdOf(Object o) {
        ResourceDB resource = (ResourceDB) o;
        // Room fails fast here if a suspending transaction is active; a non-ResourceDB argument
        // has already thrown ClassCastException above, before any transaction begins.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapter.insertAndReturnId(resource);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntity(Object o) {
        ResourceDB resource = (ResourceDB) o;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the UPDATE OR ABORT from ResourceMutationAdapter; a resource whose id is not in
            // the table changes no row and does not throw.
            this.__mutationAdapter_ResourceDB.handle(resource);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List getIds(List resources) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One transaction covers the whole list, so ids come back only if every row was
            // written.
            List<Long> _result = this.__insertionAdapter.insertAndReturnIdsList(resources);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList resources) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__mutationAdapter_ResourceDB.handleMultiple(resources);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List elements) {
        // There is no suspending-transaction check here; the transaction groups all writes of the
        // base implementation into one commit.
        this.__db.beginTransaction();
        try {
            super.insertNewEntities(elements);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
