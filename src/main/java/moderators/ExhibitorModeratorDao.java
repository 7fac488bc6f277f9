/*
 * Writes exhibitor moderator rows in Room, wrapping each operation in its own transaction.
 * insertEntity and insertEntities run the UPDATE OR ABORT statement bound by the type-1
 * ExhibitorModeratorStatementBinder, which matches rows by userId and exhibitorId. getIdOf and
 * getIds go through the MultiEntityInsertionAdapter and return the ids it reports.
 * insertNewEntities runs the superclass logic inside one transaction.
 */
package moderators;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.moderator.ExhibitorModeratorDB;

import converters.Converters;

import app.database.dao.BaseEntityDao;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ExhibitorModeratorDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final Converters relationCache = new Converters();
    public final ExhibitorModeratorStatementBinder updateAdapter;

    public ExhibitorModeratorDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertionAdapter(this, database, 6);
        // the delete adapter is built but not kept
        new ExhibitorModeratorStatementBinder(database, 0);
        this.updateAdapter = new ExhibitorModeratorStatementBinder(database, 1);
    }

    @Override // dao.BaseEntityDao
    public final void insertEntity(Object obj) {
        ExhibitorModeratorDB entity = (ExhibitorModeratorDB) obj;
        RoomDatabase database = this.database;
        // Room check that fails if a suspending transaction is active, made before the blocking
        // transaction below opens.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            // Marking success before endTransaction commits; if handle throws, finally ends the
            // transaction unmarked and the update rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // dao.BaseEntityDao
    public final void insertEntities(ArrayList list) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is updated in one transaction, so a failure on any element, such as
            // an ABORT conflict, rolls back every row.
            this.updateAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // dao.BaseEntityDao
    public final void insertNewEntities(List list) {
        RoomDatabase database = this.database;
        // This transaction opens without the suspending-transaction check used by the other
        // methods; whatever the superclass writes commits or rolls back as a unit.
        database.beginTransaction();
        try {
            super.insertNewEntities(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // dao.BaseEntityDao
    public final long getIdOf(Object obj) {
        ExhibitorModeratorDB entity = (ExhibitorModeratorDB) obj;
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            insertAndReturnId = this.insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override // dao.BaseEntityDao
    public final List getIds(List list) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            // The ids are read inside the transaction but handed back only once it has ended and
            // committed.
            ids = this.insertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }
}
