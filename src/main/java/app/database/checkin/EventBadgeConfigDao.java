/*
 * Writes EventBadgeConfigDB rows through Room, and each of the five overridden methods runs inside
 * its own transaction so that a failure midway commits nothing. Single and batch writes go through
 * the mutation adapter built with mode 1. Inserts that must report row ids go through the
 * EntityInsertAdapter. insertIfMissing defers to the BaseEntityDao logic. The methods taking a
 * single Object cast it to EventBadgeConfigDB, so any other type fails with ClassCastException
 * before a transaction starts.
 */
package app.database.checkin;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.BaseEntityDao;
import app.database.insert.DeleteQuery;
import app.database.insert.EntityInsertAdapter;

public final class EventBadgeConfigDao extends BaseEntityDao {
    /**
     * Also read by EventBadgeConfigQuery, which runs its lookups against this same database.
     */
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EventBadgeConfigMutationAdapter deleteAdapter;
    public final DeleteQuery updateAdapter;

    public EventBadgeConfigDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertAdapter(this, roomDatabase, 10);
        new EventBadgeConfigMutationAdapter(roomDatabase, 0);
        this.deleteAdapter = new EventBadgeConfigMutationAdapter(roomDatabase, 1);
        this.updateAdapter = new DeleteQuery(roomDatabase, 2);
    }

    @Override
    public final void insertEntity(Object o) {
        EventBadgeConfigDB eventBadgeConfigDB = (EventBadgeConfigDB) o;
        RoomDatabase roomDatabase = this.database;
        // Room throws here if called from inside a suspending transaction, so this blocking write
        // never nests inside one.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deleteAdapter.handle(eventBadgeConfigDB);
            // Marking success before endTransaction is what commits; if handle throws, this line
            // is skipped and endTransaction in finally rolls the write back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The whole list is written in one transaction, so an exception on any element also
            // undoes the elements written before it.
            this.deleteAdapter.handleMultiple(arrayList);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object o) {
        EventBadgeConfigDB eventBadgeConfigDB = (EventBadgeConfigDB) o;
        RoomDatabase roomDatabase = this.database;
        // The transaction groups whatever steps the base implementation performs so that they
        // commit or roll back together.
        roomDatabase.beginTransaction();
        try {
            super.insertIfMissing(eventBadgeConfigDB);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object o) {
        EventBadgeConfigDB eventBadgeConfigDB = (EventBadgeConfigDB) o;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The id is captured before commit but reaches the caller only after endTransaction
            // has run in finally.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(eventBadgeConfigDB);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(list);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
