/*
 * Reads and loads social-media channels and news for a component. Reads bind a RoomSQLiteQuery and
 * run it through a QueryTask with RxRoom or, for news, hand it to a
 * SocialMediaNewsDataSourceFactoryImpl for paging. Network loads go through RestApiManager, pass
 * each success with this storage and the request body to a callback, then map it. newsDao is cast
 * to SocialMediaNewsDaoImpl wherever it is read, so it must be that class.
 */
package com.quaderel.data.storage.socialmedia;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import com.quaderel.data.database.dao.socialmedia.SocialMediaNewsDataSourceFactoryImpl;
import java.util.List;
import androidx.room.RxRoom;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.socialmedia.BaseSocialMediaChannelDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaChannelDao_Impl;
import com.quaderel.data.database.dao.socialmedia.SocialMediaNewsDaoImpl;
import com.quaderel.data.rest.RestApiManager;

import com.quaderel.data.rest.RestDataRepository;

import app.users.IndexedUserMapper;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import app.room.query.QueryTask;

import com.quaderel.domain.repository.SocialMediaRepository;

import com.quaderel.domain.repository.SocialMediaStorageSource;

import app.socialmedia.SocialMediaChannelsRequestBody;
import app.socialmedia.SocialMediaNewsRequestBody;

public final class SocialMediaStorage implements SocialMediaRepository, SocialMediaStorageSource {
    public final RoomDB database;
    public final RestDataRepository api;
    public final BaseSocialMediaChannelDao newsDao;
    public final SocialMediaChannelDao_Impl channelDao;

    public SocialMediaStorage(RoomDB database, SocialMediaChannelDao_Impl channelDao,
                              BaseSocialMediaChannelDao newsDao, RestDataRepository api) {
        this.database = database;
        this.api = api;
        this.newsDao = newsDao;
        this.channelDao = channelDao;
    }

    @Override
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        final SocialMediaNewsDaoImpl socialMediaNewsDaoImpl = (SocialMediaNewsDaoImpl) this.newsDao;
        int i = body.component.id;
        // LIMIT 2 caps the read at two news ids for the component, so the check reads at most two
        // rows however much news is stored.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(
                "SELECT social_media_news_id FROM social_media_news LEFT JOIN " +
                        "social_media_channel ON social_media_news.channelId = social_media_channel" +
                        ".social_media_channel_id WHERE componentId=? LIMIT 2", 1);
        roomSQLiteQueryAcquire.bindLong(1, (long) i);
        return new SingleMap(RxRoom.createSingle(new QueryTask(24,
                        socialMediaNewsDaoImpl, roomSQLiteQueryAcquire)), new IndexedUserMapper(13,
                SocialMediaStorage$isComponentDataLoaded$1.INSTANCE));
    }

    @Override
    public final Single loadSocialMediaChannels(final SocialMediaChannelsRequestBody body) {
        // Fetches by event and component id; the first callback runs on the raw response, with
        // this storage and the body, before the second mapper produces the returned value.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).getSocialMediaChannels(body.eventId, body.componentId), new IndexedUserMapper(17, new SocialMediaStorage$loadSocialMediaChannels$1(this, body))), new IndexedUserMapper(18, SocialMediaStorage$loadSocialMediaChannels$2.INSTANCE));
    }

    @Override
    public final Single loadSocialMediaNews(final SocialMediaNewsRequestBody body) {
        RestApiManager restApiManager = (RestApiManager) this.api;
        int i = body.componentId;
        // The timestamp is a Long and is passed to the API as is, null included.
        Long l = body.timestamp;
        int str = body.eventId;
        return new SingleMap(new SingleDoOnSuccess(restApiManager.getSocialMediaNews(str, i, l), new IndexedUserMapper(15, new SocialMediaStorage$loadSocialMediaNews$1(this, body))), new IndexedUserMapper(16, new SocialMediaStorage$loadSocialMediaNews$2()));
    }

    @Override
    public final Observable observeSocialMediaChannels(final SocialMediaChannelsRequestBody body) {
        final SocialMediaChannelDao_Impl socialMediaChannelDao_Impl = this.channelDao;
        int i = body.componentId;
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM social_media_channel WHERE componentId = ?", 1);
        roomSQLiteQueryAcquire.bindLong(1, (long) i);
        // Only social_media_channel is observed, so news changes do not re-run this query; false
        // runs the callable outside a transaction.
        final Observable observableMapLibrary = new ObservableMap(RxRoom.createObservable(socialMediaChannelDao_Impl.database, false, new String[]{"social_media_channel"}, new QueryTask(23, socialMediaChannelDao_Impl, roomSQLiteQueryAcquire)), new IndexedUserMapper(14, new
                SocialMediaStorage$observeSocialMediaChannels$1()));
        return observableMapLibrary;
    }

    /**
     * The component's stored news with their channels, newest first, as a paged source; only the
     * given channels' news when channelIds is not null.
     */
    public final DataSource.Factory observeSocialMediaNews(int componentId, List<Integer> channelIds) {
        StringBuilder sql = new StringBuilder("SELECT * FROM social_media_news LEFT JOIN social_media_channel ON "
                + "social_media_news.channelId = social_media_channel.social_media_channel_id WHERE componentId = ?");
        // A null list means no channel filter; an empty list still adds the clause, as "IN ()"
        // with no arguments.
        int count = channelIds == null ? 0 : channelIds.size();
        if (channelIds != null) {
            sql.append(" AND channelId IN (");
            // For channels [3, 8] this appends "IN (?,?)".
            for (int i = 0; i < count; i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(')');
        }
        sql.append(" ORDER BY createdAt DESC");
        // Slot 1 holds the component id, so channel ids start at slot 2: for [3, 8], slots 2 and 3
        // get 3 and 8, and the query has 3 arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), 1 + count);
        query.bindLong(1, componentId);
        for (int i = 0; i < count; i++) {
            // Each element is unboxed, so a null entry in the list throws NullPointerException.
            query.bindLong(i + 2, channelIds.get(i));
        }
        return new SocialMediaNewsDataSourceFactoryImpl((SocialMediaNewsDaoImpl) this.newsDao, query);
    }
}
