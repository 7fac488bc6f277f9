/*
 * Paging factory whose every create call returns a new NotificationPagingDataSource over the DAO's
 * database, built from the one query it holds and naming the notifications table.
 */
package com.quaderel.data.database.dao.notification;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class NotificationPagingFactory extends DataSource.Factory {
    public final NotificationDao_Impl dao;
    public final RoomSQLiteQuery query;

    public NotificationPagingFactory(NotificationDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final DataSource create() {
        return new NotificationPagingDataSource(this, this.dao.database, this.query, false, "notifications");
    }
}
