/*
 * Room data access for FormDB rows. Each override opens a transaction on the shared database and
 * runs one adapter or base-class call. It marks the transaction successful and ends it in finally,
 * so a throw rolls the work back. insertEntity and insertEntities go through the update adapter,
 * which issues an UPDATE matched on id. getIdOf and getIds go through the insert adapter and
 * return row ids.
 */
package data.database.forms;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.forms.FormDB;

import app.database.dao.BaseEntityDao;
import app.database.insert.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FormDaoImpl extends BaseEntityDao {

    /**
     * FormsQueryCallable reads this same database field to run its queries.
     */
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;
    public final FormEntityAdapter updateAdapter;

    public FormDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 23);
        new FormEntityAdapter(database, 0);
        // Kind 1 selects the UPDATE statement in FormEntityAdapter.
        this.updateAdapter = new FormEntityAdapter(database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        FormDB formDB = (FormDB) obj;
        RoomDatabase database = this.database;
        // This Room check throws if a coroutine-bound transaction is open, and it runs before the
        // blocking transaction begins.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.updateAdapter.handle(formDB);
            // Without this mark, endTransaction rolls back the update.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All rows share one transaction, so if one update throws, none of the updates in the
            // list are committed.
            this.updateAdapter.handleMultiple(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object obj) {
        FormDB formDB = (FormDB) obj;
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // Whatever the base implementation writes commits or rolls back as one unit with this
            // transaction.
            super.insertIfMissing(formDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            super.insertNewEntities(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        FormDB formDB = (FormDB) obj;
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The returned id is captured inside try, and finally then ends the transaction before
            // the value goes back to the caller.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(formDB);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The ids list is built inside the transaction, and all of those inserts commit
            // together.
            List insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            database.endTransaction();
        }
    }
}
