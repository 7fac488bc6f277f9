/*
 * Creates paging data sources for the inbox thread list: each create call builds a fresh
 * InboxThreadDataSource over the DAO's database and the one stored query, and passes along the
 * names of four inbox and user tables.
 */
package com.quaderel.data.database.dao.inbox;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class InboxThreadDataSourceFactory extends DataSource.Factory {
    public final InboxThreadDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public InboxThreadDataSourceFactory(InboxThreadDaoImpl dao, RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final DataSource create() {
        return new InboxThreadDataSource(this, this.dao.__db, this.statement, true, new String[]{"inbox_threads", "inbox_messages", "inbox_thread_user_join", "users"});
    }
}
