/*
 * Room data-access object for the exhibitor_attachments table. Writes of one entity or a list run
 * the UPDATE OR ABORT statement from ExhibitorAttachmentStatement. getIdOf and getIds insert
 * through EntityInsertAdapter and return the new row ids. Each of the five overridden methods
 * wraps its work in a transaction on the shared database. The extra queries look up attachment ids
 * by owning exhibitor and delete rows either by id or by entity through RoomQueryHelpers.
 */
package app.data.bravano;

import app.pelravan.dao.RoomQueryHelpers;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;
import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB;

import java.util.ArrayList;
import java.util.List;

public final class ExhibitorAttachmentDao extends BaseEntityDao {
    public final ExhibitorAttachmentStatement __deletionAdapterOfExhibitorAttachmentDB;
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfExhibitorAttachmentDB;
    public final ExhibitorAttachmentStatement __updateAdapterOfExhibitorAttachmentDB;

    public ExhibitorAttachmentDao(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfExhibitorAttachmentDB = new EntityInsertAdapter(this, database, 19);
        // One statement class serves both adapters: type 0 deletes by exhibitor_attachment_id, and
        // type 1 rewrites every column of the row with the entity's id.
        this.__deletionAdapterOfExhibitorAttachmentDB = new ExhibitorAttachmentStatement(database, 0);
        this.__updateAdapterOfExhibitorAttachmentDB = new ExhibitorAttachmentStatement(database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        ExhibitorAttachmentDB exhibitorAttachmentDB = (ExhibitorAttachmentDB) obj;
        // Fails fast when a coroutine-based transaction is active, because this method opens a
        // blocking transaction of its own.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // This runs the update statement, so it changes only an already stored row with the
            // same id; an id that is not stored affects no rows.
            this.__updateAdapterOfExhibitorAttachmentDB.handle(exhibitorAttachmentDB);
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; an exception from the update
            // rolls everything back.
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each entity in the list is updated in turn inside the one transaction, so one
            // failure undoes the whole batch.
            this.__updateAdapterOfExhibitorAttachmentDB.handleMultiple(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        this.__db.beginTransaction();
        try {
            // The base class's work shares this single transaction, so a failure part way rolls
            // back every write it made here.
            super.insertNewEntities(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        ExhibitorAttachmentDB exhibitorAttachmentDB = (ExhibitorAttachmentDB) obj;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The value is returned from inside try; the finally block still runs and commits,
            // because setTransactionSuccessful came first.
            long insertedId = this.__insertAdapterOfExhibitorAttachmentDB.insertAndReturnId(exhibitorAttachmentDB);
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
            // The ids come back in the same order as the entities in the list.
            List insertedIds = this.__insertAdapterOfExhibitorAttachmentDB.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertedIds;
        } finally {
            this.__db.endTransaction();
        }
    }

    /** Ids of the stored rows of the given exhibitors. */
    public final List<Integer> getDeletedAttachments(List<Integer> exhibitorIds) {
        // inList completes the query text from the number of exhibitor ids, and the ids themselves
        // are passed separately to be bound.
        return RoomQueryHelpers.queryColumn(__db, RoomQueryHelpers.inList("SELECT exhibitor_attachment_id FROM exhibitor_attachments WHERE exhibitorId IN (", exhibitorIds.size()), exhibitorIds, false);
    }

    public final void deleteAttachmentsByIds(List<Integer> ids) {
        RoomQueryHelpers.deleteByIds(__db, "DELETE FROM exhibitor_attachments WHERE exhibitor_attachment_id IN (", ids);
    }

    public final void deleteAttachments(List<ExhibitorAttachmentDB> entities) {
        // Deletes use the type 0 statement, which binds only each entity's id, so the other fields
        // of the entities do not matter.
        RoomQueryHelpers.handleAll(__db, __deletionAdapterOfExhibitorAttachmentDB, entities);
    }
}
