/*
 * Works like InboxThreadDataSourceFactory but builds InboxThreadDataSourceAlt. Each create call
 * gets a new source over the DAO's database, the one stored query that all sources share, and the
 * same four table names.
 */
package com.quaderel.data.database.dao.inbox;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class InboxThreadDataSourceFactoryAlt extends DataSource.Factory {
    public final InboxThreadDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public InboxThreadDataSourceFactoryAlt(InboxThreadDaoImpl dao, RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final DataSource create() {
        return new InboxThreadDataSourceAlt(this, this.dao.__db, this.statement, true, new String[]{"inbox_threads", "inbox_messages", "inbox_thread_user_join", "users"});
    }
}
