/*
 * Stores event addon rows through Room, with each write wrapped in its own database transaction.
 * getIdOf and getIds insert through the shared insertion adapter and return the generated row ids.
 * insertEntity and insertEntities pass rows to the update adapter instead, so they change existing
 * rows matched by id rather than adding new ones. Each method begins a transaction, marks it
 * successful only after the adapter call returns, and ends it in a finally block, so an exception
 * rolls the whole batch back.
 */
package app.database.ticket;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.ticket.EventAddonDB;

import app.database.insert.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.BaseEntityDao;

public final class EventAddonDaoImpl extends BaseEntityDao {

    public final RoomDatabase database;

    public final EntityInsertAdapter insertionAdapter;

    public final EventAddonDeleteOrUpdateAdapter updateAdapter;

    public EventAddonDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 15);
        new EventAddonDeleteOrUpdateAdapter(database, 0);
        // Mode 1 makes this adapter run the UPDATE statement keyed on the row id.
        this.updateAdapter = new EventAddonDeleteOrUpdateAdapter(database, 1);
    }

    @Override public long getIdOf(Object object) {
        // The cast throws ClassCastException for any object that is not an EventAddonDB, before
        // any transaction is opened.
        EventAddonDB event = (EventAddonDB) object;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            EntityInsertAdapter entityInsertAdapter = this.insertionAdapter;
            long j = entityInsertAdapter.insertAndReturnId(event);
            this.database.setTransactionSuccessful();
            return j;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override public List getIds(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            EntityInsertAdapter entityInsertAdapter = this.insertionAdapter;
            // One transaction covers the whole list, so a failure on any row undoes the rows
            // inserted before it.
            List list2 = entityInsertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return list2;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override public void insertEntity(Object object) {
        EventAddonDB eventAddonDB = (EventAddonDB) object;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            EventAddonDeleteOrUpdateAdapter eventAddonDeleteOrUpdateAdapter = this.updateAdapter;
            // An addon whose id matches no stored row changes nothing, because this runs an UPDATE
            // and never inserts.
            eventAddonDeleteOrUpdateAdapter.handle(eventAddonDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override public void insertEntities(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            EventAddonDeleteOrUpdateAdapter eventAddonDeleteOrUpdateAdapter = this.updateAdapter;
            eventAddonDeleteOrUpdateAdapter.handleMultiple(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override public void insertNewEntities(List list) {
        this.database.beginTransaction();
        try {
            // The base class does the insert. This override only wraps it in one transaction and
            // does not run the suspending-transaction check that the other methods run first.
            super.insertNewEntities(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
