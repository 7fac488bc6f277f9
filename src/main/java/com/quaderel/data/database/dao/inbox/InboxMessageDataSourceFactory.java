/*
 * Creates paging data sources for inbox message rows; each create() call builds a new limit/offset
 * source from the DAO's database and the stored query, naming the inbox_messages and users tables.
 */
package com.quaderel.data.database.dao.inbox;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class InboxMessageDataSourceFactory extends DataSource.Factory {
    public final InboxMessageDaoImpl dao;
    public final RoomSQLiteQuery query;

    public InboxMessageDataSourceFactory(InboxMessageDaoImpl inboxMessageDaoImpl, RoomSQLiteQuery query) {
        this.dao = inboxMessageDaoImpl;
        this.query = query;
    }

    @Override // androidx.paging.DataSource.Factory
    public final DataSource create() {
        return new InboxMessageLimitOffsetDataSource(this, this.dao.database, this.query, true, "inbox_messages", "users");
    }
}
