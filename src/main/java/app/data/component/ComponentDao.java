/*
 * Writes and reads rows of the components table for ComponentDB objects on a Room database. Single
 * and batch writes go through the update adapter, and the id-returning writes go through the
 * insert adapter. Each write runs in its own transaction, which commits only once
 * setTransactionSuccessful has run and otherwise rolls back in endTransaction.
 * getSpeakerComponentIds builds a one-argument query and leaves running and row mapping to an
 * RxJava Single.
 */
package app.data.component;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.model.event.ComponentDB;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.BaseEntityDao;
import app.database.insert.EntityInsertAdapter;

public final class ComponentDao extends BaseEntityDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfComponentDB;
    public final ComponentDeleteUpdateAdapter __updateAdapterOfComponentDB;

    public ComponentDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfComponentDB = new EntityInsertAdapter(this, roomDatabase, 11);
        // the deletion adapter is built but not kept
        new ComponentDeleteUpdateAdapter(roomDatabase, 0);
        // Mode 1 selects the full-row UPDATE OR ABORT keyed on component_id, so handle and
        // handleMultiple below update rows rather than delete them.
        this.__updateAdapterOfComponentDB = new ComponentDeleteUpdateAdapter(roomDatabase, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        ComponentDB componentDB = (ComponentDB) obj;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // This is an UPDATE matched by component_id, so a component whose id has no stored row
            // changes nothing.
            this.__updateAdapterOfComponentDB.handle(componentDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows are written under one transaction, so an exception on any row rolls back
            // the rows already written.
            this.__updateAdapterOfComponentDB.handleMultiple(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        this.__db.beginTransaction();
        try {
            // Whatever the base-class insertNewEntities writes commits in this one transaction or
            // rolls back with it.
            super.insertNewEntities(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public final Single getSpeakerComponentIds(int i) {
        // order is a SQL keyword, hence the backquotes in ORDER BY; the single placeholder takes
        // the event id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT component_id FROM components WHERE eventId=? AND componentName='SpeakerComponent' ORDER BY components.`order`", 1);
        query.bindLong(1, i);
        // The query runs when the Single is subscribed, and ComponentQueryCallable maps the rows.
        return RxRoom.createSingle(new ComponentQueryCallable(this, query, 6));
    }

    @Override
    public final long getIdOf(Object obj) {
        ComponentDB componentDB = (ComponentDB) obj;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The id from the insert adapter is handed back only after the transaction is marked
            // successful.
            long id = this.__insertAdapterOfComponentDB.insertAndReturnId(componentDB);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> ids = this.__insertAdapterOfComponentDB.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }
}
