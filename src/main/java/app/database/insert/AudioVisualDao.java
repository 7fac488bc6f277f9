/*
 * Writes AudioVisualDB rows through Room adapters, each call inside its own database transaction.
 * insertEntity and insertEntities run the full-row UPDATE of a kind 1 DatabaseWriteAdapter, while
 * getIdOf and getIds go through the insert adapter to get row ids back. Every method begins a
 * transaction, marks it successful only after the adapter returns, and ends it in finally, so a
 * thrown exception leaves the transaction unmarked and its changes rolled back.
 */
package app.database.insert;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.jalvetec.AudioVisualDB;

import java.util.ArrayList;
import java.util.List;

public final class AudioVisualDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    /**
     * Kind 1 selects the UPDATE OR ABORT statement for audio_visuals, matched on audio_visual_id.
     */
    public final DatabaseWriteAdapter upsertAdapter;

    public AudioVisualDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 0);
        // the deletion adapter is created but not kept
        new DatabaseWriteAdapter(this, database, 0);
        this.upsertAdapter = new DatabaseWriteAdapter(this, database, 1);
    }

    @Override // app.database.dao.BaseEntityDao
    public final void insertEntity(Object obj) {
        AudioVisualDB audioVisualDB = (AudioVisualDB) obj;
        RoomDatabase database = this.database;
        // Room throws here if called inside a suspending transaction; insertNewEntities below is
        // the one method without this check.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.upsertAdapter.handle(audioVisualDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.database.dao.BaseEntityDao
    public final void insertEntities(ArrayList arrayList) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element discards
            // the earlier ones too.
            this.upsertAdapter.handleMultiple(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.database.dao.BaseEntityDao
    public final void insertNewEntities(List list) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // The superclass logic runs inside this transaction, so all of its writes commit or
            // roll back together.
            super.insertNewEntities(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.database.dao.BaseEntityDao
    public final long getIdOf(Object obj) {
        AudioVisualDB audioVisualDB = (AudioVisualDB) obj;
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The id is returned only after the transaction is marked successful, and the finally
            // block still ends the transaction before the caller sees the value.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(audioVisualDB);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.database.dao.BaseEntityDao
    public final List getIds(List list) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            database.endTransaction();
        }
    }
}
