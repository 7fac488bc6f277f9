/*
 * Writes interactive map locations through Room, wrapping each write in its own transaction. The
 * transaction is marked successful only after the adapter call returns, so an exception skips that
 * step and endTransaction rolls the work back. insertEntity and insertEntities run the update
 * adapter against existing rows matched by id. getIdOf and getIds run the insertion adapter and
 * hand back the new row ids. insertNewEntities wraps the base class logic in one transaction.
 */
package app.database.insertion;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB;

import app.database.insert.DeleteQuery;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class InteractiveMapLocationDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final InteractiveMapLocationDeleteUpdateAdapter updateAdapter;
    public final DeleteQuery sharedStatement;

    public InteractiveMapLocationDao(RoomDatabase database) {
        this.database = database;
        // The DAO passes itself and type 0 into the insertion adapter used by getIdOf and getIds.
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 0);
        // The delete adapter is created but not kept.
        new InteractiveMapLocationDeleteUpdateAdapter(database, 0);
        // Type 1 selects the UPDATE statement. This adapter serves both insertEntity and
        // insertEntities.
        this.updateAdapter = new InteractiveMapLocationDeleteUpdateAdapter(database, 1);
        // The 5 selects which shared statement DeleteQuery prepares for this database.
        this.sharedStatement = new DeleteQuery(database, 5);
    }

    @Override
    public final void insertEntity(Object obj) {
        InteractiveMapLocationDB interactiveMapLocationDB = (InteractiveMapLocationDB) obj;
        // Room rejects this blocking call inside a suspending transaction. The check therefore
        // runs before the transaction opens.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Despite the method name, this runs the UPDATE statement. An entity whose id matches
            // no row changes nothing and is not inserted, and the affected-row count is discarded.
            this.updateAdapter.handle(interactiveMapLocationDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Every entity in the list is updated inside the same transaction, so one failure
            // rolls back all of them.
            this.updateAdapter.handleMultiple(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        this.database.beginTransaction();
        try {
            // The transaction lets all rows written by the base method commit or roll back
            // together.
            super.insertNewEntities(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        InteractiveMapLocationDB interactiveMapLocationDB = (InteractiveMapLocationDB) obj;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        long insertAndReturnId;
        try {
            // This is the row id SQLite assigns to the inserted row. It is read inside the try
            // block but returned only after endTransaction has run.
            insertAndReturnId = this.insertionAdapter.insertAndReturnId(interactiveMapLocationDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final List getIds(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        List<Long> insertAndReturnIdsList;
        try {
            // Room returns one id per input entity, in input order.
            insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return insertAndReturnIdsList;
    }
}
