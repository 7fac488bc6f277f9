/*
 * Room data access for UserTagDB rows in user_tags. Every write opens a transaction, marks it
 * successful after the work, and closes it in finally. insertEntity and insertEntities run the
 * kind-1 UserTagDeleteOrUpdateAdapter, which issues the UPDATE OR ABORT keyed on user_tag_id, so a
 * tag whose id has no row changes nothing there. getIdOf and getIds add rows through
 * insertionAdapter and report their ids. insertNewEntities runs the base class logic under one
 * commit.
 */
package app.attendee.dao;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.socialmedia.DatabaseEntityInsertionAdapter;
import com.quaderel.data.database.model.user.UserTagDB;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class UserTagDao extends BaseEntityDao {

    public final RoomDatabase database;

    public final DatabaseEntityInsertionAdapter insertionAdapter;

    public final UserTagDeleteOrUpdateAdapter updateAdapter;

    public UserTagDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DatabaseEntityInsertionAdapter(this, database, 5);
        new UserTagDeleteOrUpdateAdapter(database, 0);
        this.updateAdapter = new UserTagDeleteOrUpdateAdapter(database, 1);
    }

    @Override
    public final void insertEntity(Object item) {
        UserTagDB userTag = (UserTagDB) item;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Through the kind-1 adapter, this executes the UPDATE statement for the tag. The
            // affected-row count that Room's handle produces is not kept.
            this.updateAdapter.handle(userTag);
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
            // Each tag is updated within this one transaction, so an abort on any row rolls back
            // the whole batch.
            this.updateAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List items) {
        // The base implementation's statements are grouped into a single commit. This method skips
        // the suspending-transaction assertion used elsewhere in the class.
        this.database.beginTransaction();
        try {
            super.insertNewEntities(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object item) {
        UserTagDB userTag = (UserTagDB) item;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The insertion adapter returns the row id for the tag. The commit is marked only
            // after that succeeds.
            long id = this.insertionAdapter.insertAndReturnId(userTag);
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
            // One transaction covers every insert of the batch, so a failure leaves none of them
            // stored.
            List<Long> listInsertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
            return listInsertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

}
