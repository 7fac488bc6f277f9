/*
 * Gives partner contact persons their write operations on a Room database, each run inside a
 * transaction that commits only when its step returns normally. getIdOf and getIds go through the
 * insertion adapter built in the constructor. insertEntity and insertEntities go through the
 * update variant of PartnerContactPersonDeleteUpdateAdapter, so they change only rows whose id
 * already exists. insertNewEntities runs the base class's own work inside one transaction.
 */
package app.db.partners;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.partners.PartnerContactPersonDB;

import app.database.dao.BaseEntityDao;
import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PartnerContactPersonDao extends BaseEntityDao {
    public final PartnerContactPersonDeleteUpdateAdapter deleteUpdateAdapter;
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;

    public PartnerContactPersonDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 10);
        // the delete variant is built but not kept; only the update variant is used
        new PartnerContactPersonDeleteUpdateAdapter(database, 0);
        this.deleteUpdateAdapter = new PartnerContactPersonDeleteUpdateAdapter(database, 1);
    }

    @Override
    public final long getIdOf(Object o) {
        PartnerContactPersonDB partnerContactPersonDB = (PartnerContactPersonDB) o;
        // Room's guard against this blocking call being made from inside a suspending transaction;
        // it is checked before the transaction opens.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(partnerContactPersonDB);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            // Runs on success and failure alike; if setTransactionSuccessful was not reached, the
            // insert is rolled back.
            this.database.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so if any insert throws, none of it
            // is kept.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntity(Object o) {
        PartnerContactPersonDB partnerContactPersonDB = (PartnerContactPersonDB) o;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the UPDATE keyed on id; a contact person with no matching row changes nothing.
            this.deleteUpdateAdapter.handle(partnerContactPersonDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteUpdateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        // Opens the transaction without the suspending-transaction check that the other methods
        // make, and runs the base class's insertNewEntities inside it.
        this.database.beginTransaction();
        try {
            super.insertNewEntities(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
