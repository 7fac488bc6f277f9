/*
 * Writes speaker moderator rows in Room, giving each public operation its own transaction. Single
 * and list inserts go through the type-1 SpeakerModeratorStatementBinder, an UPDATE OR ABORT keyed
 * on userId and speakerId, so they change only rows already present. getIdOf and getIds insert
 * through the MultiEntityInsertionAdapter and return its ids.
 */
package moderators;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.moderator.SpeakerModeratorDB;

import app.database.dao.BaseEntityDao;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SpeakerModeratorDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final SpeakerModeratorStatementBinder updateAdapter;

    public SpeakerModeratorDao(RoomDatabase database) {
        this.database = database;
        // Built with the DAO itself and the database; getIdOf and getIds share this adapter.
        this.insertAdapter = new MultiEntityInsertionAdapter(this, database, 7);
        // the delete adapter is built but not kept
        new SpeakerModeratorStatementBinder(database, 0);
        this.updateAdapter = new SpeakerModeratorStatementBinder(database, 1);
    }

    @Override // dao.BaseEntityDao
    public final void insertEntity(Object obj) {
        SpeakerModeratorDB entity = (SpeakerModeratorDB) obj;
        RoomDatabase database = this.database;
        // Room assertion made before opening a blocking transaction; it fails when called while a
        // suspending transaction is running.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            // Only a marked transaction commits at endTransaction; an exception from handle skips
            // this line and the update is rolled back.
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
            // Every entity in the list shares this transaction, so one failing row undoes the
            // updates already made to the others.
            this.updateAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // dao.BaseEntityDao
    public final void insertNewEntities(List list) {
        RoomDatabase database = this.database;
        // No suspending-transaction assertion comes before this transaction; the superclass work
        // still commits or fails as a whole.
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
        SpeakerModeratorDB entity = (SpeakerModeratorDB) obj;
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertAndReturnId;
        try {
            // The id is returned only after the insert's transaction has ended.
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
            ids = this.insertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }
}
