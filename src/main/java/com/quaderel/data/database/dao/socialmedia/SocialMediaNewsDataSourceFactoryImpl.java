/*
 * Builds paged data sources for one fixed Room query; create returns a new source on each call, as
 * the paging library needs after every invalidation.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class SocialMediaNewsDataSourceFactoryImpl extends DataSource.Factory {
    public final SocialMediaNewsDaoImpl dao;
    public final RoomSQLiteQuery roomQuery;

    public SocialMediaNewsDataSourceFactoryImpl(SocialMediaNewsDaoImpl socialMediaNewsDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = socialMediaNewsDao;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override
    public final DataSource create() {
        // The query, the DAO's database and both table names are handed to each new data source.
        return new SocialMediaNewsLimitOffsetDataSourceImpl(this, this.dao.database, this.roomQuery, false, "social_media_news", "social_media_channel");
    }
}
