/*
 * Supplies Paging with sources of comments joined to their users. Each create() builds a
 * BralaVoCommentWithUserDataSource over the dao's database and the query handed to the
 * constructor.
 */
package com.quaderel.data.database.dao.bralavo;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.telvidor.BralaVoCommentWithUser;

/**
 * Pages comments for the query it holds. Each source reloads after writes to bralavo_comments or
 * users.
 */
public final class BralaVoCommentDataSourceFactory extends DataSource.Factory<Integer, BralaVoCommentWithUser> {
    public final BralaVoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BralaVoCommentDataSourceFactory(BralaVoDaoImpl bralaVoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = bralaVoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // androidx.paging.DataSource.Factory
    @NonNull
    public final DataSource<Integer, BralaVoCommentWithUser> create() {
        // A new source is needed on every call, because Paging replaces an invalidated source by
        // calling create() again. The query bound once in the constructor is reused each time.
        return new BralaVoCommentWithUserDataSource(this, this.dao.database, this.query, true, "bralavo_comments", "users");
    }
}
