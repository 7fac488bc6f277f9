/*
 * Same shape as the other paging factory, but each create call returns a new
 * NotificationPagingDataSourceTwo over the DAO's database, the held query and the notifications
 * table.
 */
package com.quaderel.data.database.dao.notification;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class NotificationPagingFactoryTwo extends DataSource.Factory {
    public final NotificationDao_Impl dao;
    public final RoomSQLiteQuery query;

    public NotificationPagingFactoryTwo(NotificationDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final DataSource create() {
        return new NotificationPagingDataSourceTwo(this, this.dao.database, this.query, false, "notifications");
    }
}
