/*
 * Room data access for UserSpecificFieldsDB rows. Each write method begins its own transaction,
 * marks it successful only after the adapter call returns, and ends it in finally, so an exception
 * leaves nothing committed. insertEntity and insertEntities write through updateAdapter's handle
 * methods. getIdOf and getIds insert through insertionAdapter and return the new row ids.
 * insertIfMissing wraps the base class logic in one transaction.
 */
package app.attendee.dao;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.socialmedia.DatabaseEntityInsertionAdapter;
import com.quaderel.data.database.model.user.UserSpecificFieldsDB;

import converters.Converters;
import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class UserSpecificFieldsDao extends BaseEntityDao {
    public final Converters converters = new Converters();

    public final RoomDatabase database;

    public final DatabaseEntityInsertionAdapter insertionAdapter;

    public final UserSpecificFieldsAdapter updateAdapter;

    public UserSpecificFieldsDao(RoomDatabase database) {
        this.database = database;
        // The insertion adapter receives this DAO, the database and a selector value, all fixed at
        // construction.
        this.insertionAdapter = new DatabaseEntityInsertionAdapter(this, database, 4);
        new UserSpecificFieldsAdapter(this, database, 0);
        this.updateAdapter = new UserSpecificFieldsAdapter(this, database, 1);
    }

    @Override
    public final void insertEntity(Object item) {
        UserSpecificFieldsDB fields = (UserSpecificFieldsDB) item;
        // Room raises an error if this is reached inside a suspending transaction, which keeps
        // this blocking transaction from nesting in one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(fields);
            // Without this call, endTransaction rolls back instead of committing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All items go through the adapter inside one transaction, so a failure partway
            // through commits none of them.
            this.updateAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object item) {
        UserSpecificFieldsDB fields = (UserSpecificFieldsDB) item;
        // No suspending-transaction assertion is made here, unlike the other writers. Every
        // statement the base implementation runs shares this single commit.
        this.database.beginTransaction();
        try {
            super.insertIfMissing(fields);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object item) {
        UserSpecificFieldsDB fields = (UserSpecificFieldsDB) item;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id is read before the commit is marked. If the insert throws, the finally block
            // still ends the transaction and nothing is returned.
            long id = this.insertionAdapter.insertAndReturnId(fields);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List getIds(List items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole batch is inserted under one transaction, and the id list is returned only
            // after it is marked successful.
            List<Long> listInsertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
            return listInsertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

}
