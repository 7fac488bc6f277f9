/*
 * Reads and writes exhibitor contact user rows in exhibitor_contact_users through Room.
 * insertEntities and insertEntity run the UPDATE statement of updateAdapter. getIdOf and getIds
 * insert through insertAdapter and return the new row ids. Each of these wraps its work in one
 * transaction on the shared RoomDatabase. The query and delete methods pass SQL prefixes and
 * argument lists to RoomQueryHelpers.
 */
package app.data.bravano;

import app.pelravan.dao.RoomQueryHelpers;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB;

import java.util.ArrayList;
import java.util.List;

import app.database.insert.EntityInsertAdapter;

import app.database.dao.BaseEntityDao;

import converters.Converters;

public final class ExhibitorContactUserDao extends BaseEntityDao {
    public final ExhibitorContactUserMutationAdapter deletionAdapter;
    public final EntityInsertAdapter insertAdapter;
    /**
     * Read by the update adapter through its dao field when it binds the tags column.
     */
    public final Converters converters = new Converters();
    public final ExhibitorContactUserMutationAdapter updateAdapter;
    public final RoomDatabase database;

    public ExhibitorContactUserDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 21);
        // Kind 0 prepares the DELETE by exhibitor_contact_user_id; kind 1 below takes the default
        // branch, the full-row UPDATE OR ABORT.
        this.deletionAdapter = new ExhibitorContactUserMutationAdapter(this, database, 0);
        this.updateAdapter = new ExhibitorContactUserMutationAdapter(this, database, 1);
    }

    @Override
    public final void insertEntities(ArrayList contactUsers) {
        RoomDatabase db = this.database;
        // Room's check against running this blocking call while a suspending transaction is
        // active.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Each entity is matched on its id, so one with no stored row changes nothing; a
            // thrown conflict skips setTransactionSuccessful and rolls back the whole batch.
            this.updateAdapter.handleMultiple(contactUsers);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertEntity(Object contactUser) {
        ExhibitorContactUserDB exhibitorContactUserDB = (ExhibitorContactUserDB) contactUser;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handle(exhibitorContactUserDB);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List contactUsers) {
        RoomDatabase db = this.database;
        // One transaction makes the superclass's inserts commit or roll back as a whole.
        db.beginTransaction();
        try {
            super.insertNewEntities(contactUsers);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object contactUser) {
        ExhibitorContactUserDB exhibitorContactUserDB = (ExhibitorContactUserDB) contactUser;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The finally block still ends, and so commits, the transaction before the caller
            // receives this id.
            long id = this.insertAdapter.insertAndReturnId(exhibitorContactUserDB);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List getIds(List contactUsers) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            List<Long> ids = this.insertAdapter.insertAndReturnIdsList(contactUsers);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    /** Ids of the stored rows of the given exhibitors. */
    public final List<String> getDeletedContactUsers(List<Integer> exhibitorIds) {
        // The prefix stops at the open parenthesis; the helper is given the list size to close the
        // IN clause, with one bound argument per exhibitor id.
        return RoomQueryHelpers.queryColumn(database, RoomQueryHelpers.inList("SELECT exhibitor_contact_user_id FROM exhibitor_contact_users WHERE exhibitorId IN (", exhibitorIds.size()), exhibitorIds, true);
    }

    public final void deleteContactUsersByIds(List<String> ids) {
        RoomQueryHelpers.deleteByIds(database, "DELETE FROM exhibitor_contact_users WHERE exhibitor_contact_user_id IN (", ids);
    }

    public final void updateEntities(List<ExhibitorContactUserDB> entities) {
        // Runs the same UPDATE adapter as insertEntities, so it changes only rows already stored
        // under each id.
        RoomQueryHelpers.handleAll(database, updateAdapter, entities);
    }
}
