/*
 * Room data-access object for the exhibitor_contact_persons table, built the same way as the
 * attachment DAO. Writing one entity or a list runs the UPDATE OR ABORT statement from
 * ExhibitorContactPersonStatement. getIdOf and getIds insert rows and return their new ids. Each
 * of the five overrides runs inside a transaction of its own. The extra methods find contact
 * person ids by exhibitor and delete rows by id or by entity through RoomQueryHelpers.
 */
package app.data.bravano;

import app.pelravan.dao.RoomQueryHelpers;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;
import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB;

import java.util.ArrayList;
import java.util.List;

public final class ExhibitorContactPersonDao extends BaseEntityDao {
    public final ExhibitorContactPersonStatement __deletionAdapterOfExhibitorContactPersonDB;
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfExhibitorContactPersonDB;
    public final ExhibitorContactPersonStatement __updateAdapterOfExhibitorContactPersonDB;

    public ExhibitorContactPersonDao(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfExhibitorContactPersonDB = new EntityInsertAdapter(this, database, 20);
        // The delete adapter uses statement type 0 (delete by id). The update adapter uses type 1,
        // which rewrites all 20 columns, including the embedded picture attachment.
        this.__deletionAdapterOfExhibitorContactPersonDB = new ExhibitorContactPersonStatement(database, 0);
        this.__updateAdapterOfExhibitorContactPersonDB = new ExhibitorContactPersonStatement(database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        ExhibitorContactPersonDB exhibitorContactPersonDB = (ExhibitorContactPersonDB) obj;
        // Refuses to run while a coroutine-based transaction is active, since a blocking
        // transaction is opened next.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The update matches on id, so an entity that has never been stored changes nothing.
            this.__updateAdapterOfExhibitorContactPersonDB.handle(exhibitorContactPersonDB);
            this.__db.setTransactionSuccessful();
        } finally {
            // A failed update skips setTransactionSuccessful, so ending the transaction here rolls
            // it back.
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities are updated under one transaction; a failure on any of them undoes the
            // earlier ones too.
            this.__updateAdapterOfExhibitorContactPersonDB.handleMultiple(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        this.__db.beginTransaction();
        try {
            // The inherited logic runs inside this transaction, so its writes are committed or
            // rolled back together.
            super.insertNewEntities(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        ExhibitorContactPersonDB exhibitorContactPersonDB = (ExhibitorContactPersonDB) obj;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the generated row id; the commit in finally happens after the value is
            // computed.
            long insertedId = this.__insertAdapterOfExhibitorContactPersonDB.insertAndReturnId(exhibitorContactPersonDB);
            this.__db.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One id per inserted entity, in list order.
            List insertedIds = this.__insertAdapterOfExhibitorContactPersonDB.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertedIds;
        } finally {
            this.__db.endTransaction();
        }
    }

    /** Ids of the stored rows of the given exhibitors. */
    public final List<Integer> getDeletedContactPersons(List<Integer> exhibitorIds) {
        // The IN clause is finished by inList from the exhibitor count, and the exhibitor ids are
        // bound as its arguments.
        return RoomQueryHelpers.queryColumn(__db, RoomQueryHelpers.inList("SELECT id FROM exhibitor_contact_persons WHERE exhibitorId IN (", exhibitorIds.size()), exhibitorIds, false);
    }

    public final void deleteContactPersonsByIds(List<Integer> ids) {
        RoomQueryHelpers.deleteByIds(__db, "DELETE FROM exhibitor_contact_persons WHERE id IN (", ids);
    }

    public final void deleteContactPersons(List<ExhibitorContactPersonDB> entities) {
        // Each entity is deleted by its id alone through the type 0 statement.
        RoomQueryHelpers.handleAll(__db, __deletionAdapterOfExhibitorContactPersonDB, entities);
    }
}
