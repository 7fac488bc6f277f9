/*
 * Stores speakers through Room, wrapping each write in its own database transaction. Single and
 * batch writes go through the update adapter, and the id-returning writes go through
 * speakerInsertAdapter. The insert-if-missing paths defer to BaseEntityDao inside a transaction.
 * Every method follows the same steps: begin, do the work, mark the transaction successful, then
 * end it in finally. If any step throws, the success mark is skipped and the work is rolled back.
 */
package app.speaker.db;

import androidx.room.RoomDatabase;

import converters.Converters;
import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.speaker.SpeakerDB;

import java.util.ArrayList;
import java.util.List;

public final class SpeakerDaoImpl extends BaseEntityDao {
    public final Converters converters = new Converters();
    public final RoomDatabase database;
    public final SpeakerDeletionOrUpdateAdapter speakerDeleteOrUpdateAdapter;
    public final SpeakerUpsertAdapter speakerInsertAdapter;
    public final SpeakerUpsertAdapter otherSpeakerInsertAdapter;

    @Override
    public final void insertEntity(Object obj) {
        SpeakerDB speakerDB = (SpeakerDB) obj;
        RoomDatabase db = this.database;
        // Room check that throws when this blocking call runs inside a suspending (coroutine)
        // transaction, before any transaction is opened here.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // This adapter runs the UPDATE statement keyed by speaker_id, so a speaker with no
            // matching row is not inserted. The affected-row count that handle returns is
            // discarded.
            this.speakerDeleteOrUpdateAdapter.handle(speakerDB);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList entities) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.speakerDeleteOrUpdateAdapter.handleMultiple(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object obj) {
        SpeakerDB speakerDB = (SpeakerDB) obj;
        RoomDatabase db = this.database;
        // Unlike the other writes, these two wrap the inherited logic without the
        // suspending-transaction check.
        db.beginTransaction();
        try {
            super.insertIfMissing(speakerDB);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List entities) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            super.insertNewEntities(entities);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        SpeakerDB speakerDB = (SpeakerDB) obj;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = this.speakerInsertAdapter.insertAndReturnId(speakerDB);
            db.setTransactionSuccessful();
            // Returning inside try still runs the finally block, so the transaction is ended
            // before the id reaches the caller.
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List getIds(List entities) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List ids = this.speakerInsertAdapter.insertAndReturnIdsList(entities);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    public SpeakerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.speakerInsertAdapter = new SpeakerUpsertAdapter(this, database, 0);
        this.otherSpeakerInsertAdapter = new SpeakerUpsertAdapter(this, database, 1);
        // the delete adapter is created but not kept
        new SpeakerDeletionOrUpdateAdapter(database, 0);
        // Mode 1 selects the full-row UPDATE described in SpeakerDeletionOrUpdateAdapter.
        this.speakerDeleteOrUpdateAdapter = new SpeakerDeletionOrUpdateAdapter(database, 1);
    }
}
