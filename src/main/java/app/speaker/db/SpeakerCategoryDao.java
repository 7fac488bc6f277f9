/*
 * Writes SpeakerCategoryDB rows through Room, wrapping each call in a transaction on the shared
 * RoomDatabase. Inserts that return ids go through the insertion adapter, while insertEntity and
 * insertEntities run the update adapter built with index 1, which issues an UPDATE keyed by id.
 * Each method begins a transaction, marks it successful only after the adapter call returns, and
 * ends it in finally, so a thrown exception leaves the transaction unmarked and it is rolled back.
 */
package app.speaker.db;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.socialmedia.DatabaseEntityInsertionAdapter;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.BaseEntityDao;

public final class SpeakerCategoryDao extends BaseEntityDao {
    public final RoomDatabase __db;
    public final DatabaseEntityInsertionAdapter __insertAdapterOfSpeakerCategoryDB;
    public final SpeakerCategoryUpdateAdapter __updateAdapterOfSpeakerCategoryDB;

    public SpeakerCategoryDao(final RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfSpeakerCategoryDB = new DatabaseEntityInsertionAdapter(this, database, 1);
        new SpeakerCategoryUpdateAdapter(database, 0);
        // Index 1 selects the full-row UPDATE OR ABORT statement rather than the DELETE.
        this.__updateAdapterOfSpeakerCategoryDB = new SpeakerCategoryUpdateAdapter(database, 1);
    }

    @Override
    public final long getIdOf(final Object o) {
        final SpeakerCategoryDB speakerCategoryDB = (SpeakerCategoryDB) o;
        // Room's guard that this blocking call is not being made inside a suspending transaction;
        // it runs before the transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long insertAndReturnId = this.__insertAdapterOfSpeakerCategoryDB.insertAndReturnId(speakerCategoryDB);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List getIds(final List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one row id per element of the input list, all produced inside the single
            // transaction opened above.
            final List<Long> insertAndReturnIdsList = this.__insertAdapterOfSpeakerCategoryDB.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntity(final Object o) {
        final SpeakerCategoryDB speakerCategoryDB = (SpeakerCategoryDB) o;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the UPDATE for this category's id. The affected-row count is discarded, so a
            // category with no matching row changes nothing and raises no error.
            this.__updateAdapterOfSpeakerCategoryDB.handle(speakerCategoryDB);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(final List list) {
        this.__db.beginTransaction();
        try {
            // The base class logic runs inside this transaction, so whatever writes it makes
            // commit or roll back together.
            super.insertNewEntities(list);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(final ArrayList list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfSpeakerCategoryDB.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
}
