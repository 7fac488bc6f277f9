/*
 * Wraps reads and writes of notification rows in a Room database, handing the statement work to
 * three adapters built once in the constructor. Single and batch writes run the full-row update
 * adapter, the id-returning calls run the insertion adapter, and deletion by id passes the delete
 * query to a shared helper. updateReadAt builds its own IN-list statement. Each transactional
 * method keeps the same order: begin, do the work, mark successful, then end in finally, so a
 * throw rolls back instead of committing.
 */
package com.quaderel.data.database.dao.notification;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insertion.MultiEntityInsertionAdapter;
import app.database.insert.DeleteQuery;

import com.quaderel.data.database.model.notification.NotificationDB;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDao_Impl extends NotificationDaoBase {
    public final RoomDatabase database;
    public final DeleteQuery deleteAdapter;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final NotificationDeleteUpdateAdapter updateAdapter;

    public NotificationDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 8);
        new NotificationDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new NotificationDeleteUpdateAdapter(database, 1);
        this.deleteAdapter = new DeleteQuery(database, 6);
    }

    @Override
    public final void insertEntity(NotificationDB notificationDB) {
        // Uses the kind-1 adapter, so the entity is written by the UPDATE OR ABORT statement
        // matched on its notification_id.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(notificationDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList<NotificationDB> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List<NotificationDB> list) {
        // Unlike the other methods, this skips the suspending-transaction check. The inherited
        // batch logic runs inside one transaction, so the whole list commits or rolls back
        // together.
        this.database.beginTransaction();
        try {
            super.insertNewEntities(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long getIdOf(NotificationDB notificationDB) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(notificationDB);
            this.database.setTransactionSuccessful();
            // The id is returned from inside try, but finally still ends the transaction first,
            // and it commits because it was marked successful.
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<Long> getIds(List<NotificationDB> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteNotification(int notificationId) {
        // No transaction is opened here; the id and the delete query are passed unchanged to the
        // shared helper.
        RoomQueryHelpers.runShared(this.database, this.deleteAdapter, notificationId);
    }

    @Override
    public final void updateReadAt(List<Integer> notificationIds, long readAt) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder("UPDATE notifications SET readAt = ? WHERE notification_id IN (");
        // One ? per id follows readAt's placeholder. For ids [4, 9] the SQL ends in IN (?,?),
        // readAt is bound at 1, 4 at 2 and 9 at 3.
        StringUtil.appendPlaceholders(builder, notificationIds.size());
        SupportSQLiteStatement statement = this.database.compileStatement(builder.append(")").toString());
        statement.bindLong(1, readAt);
        int index = 2;
        // bindLong unboxes each Integer, so the list must hold no null ids.
        for (Integer id : notificationIds) {
            statement.bindLong(index, id);
            index++;
        }
        // The statement is compiled and bound before the transaction starts; only its execution
        // runs inside it.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
