/*
 * Serves notifications from REST calls and a local Room notifications table. The network methods
 * run a mapper after a successful response. updateIsReadStatus and updateNotifications first query
 * the local table, then flat-map the result into a mapper whose Single becomes the result. The
 * unread count and the two paged lists read straight from the table, with the lists ordered newest
 * first by createdAtTimestamp. The api and notificationDao fields are cast to RestApiManager and
 * NotificationDao_Impl inside the methods, so other implementations fail only when those methods
 * run.
 */
package com.quaderel.data.storage.notifications;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.domain.repository.NotificationsFunction;
import app.ixlebex.FunctionWrapper;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.notification.NotificationDaoBase;
import com.quaderel.data.database.dao.notification.NotificationDao_Impl;
import com.quaderel.data.database.dao.notification.NotificationQueryCallable;
import com.quaderel.data.rest.RestApiManager;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.Single;

import paging.NotificationsPageRequest;

import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.domain.repository.NotificationsRepository;

import preferences.NotificationSharedPreferencesRepository;

public final class NotificationsStorage implements NotificationsRepository, NotificationsFunction {

    public final RoomDB database;

    public final NotificationSharedPreferencesRepository preferences;

    public final NotificationDaoBase notificationDao;

    public final RestDataRepository api;

    public NotificationsStorage(
            RoomDB database,
            NotificationDaoBase notificationDao,
            NotificationSharedPreferencesRepository preferences,
            RestDataRepository api
    ) {
        this.database = database;
        this.notificationDao = notificationDao;
        this.preferences = preferences;
        this.api = api;
    }

    /**
     * The response reaches the caller unmapped. DeleteNotificationMapper, given this storage and
     * the id, runs only when the call succeeds.
     */
    @Override
    public Single deleteNotification(int notificationId) {
        return new SingleDoOnSuccess(
                ((RestApiManager) this.api).deleteNotification(notificationId),
                new FunctionWrapper(3, new DeleteNotificationMapper(this, notificationId)));
    }

    /**
     * Only the request's cursor goes to the API. The whole request goes to
     * LoadNotificationsPageMapper, which runs on success before LoadNotificationsPageErrorHandler
     * maps the emitted value.
     */
    @Override
    public Single loadNotificationsPage(NotificationsPageRequest body) {
        Single loadPage = new SingleDoOnSuccess(
                ((RestApiManager) this.api).getNotifications(body.cursor),
                new FunctionWrapper(4, new LoadNotificationsPageMapper(this, body)));
        return new SingleMap(
                loadPage,
                new FunctionWrapper(
                        5,
                        new LoadNotificationsPageErrorHandler()
                ));
    }

    /**
     * Collects the ids of rows whose readAt is NULL and flat-maps them into the Single returned by
     * UpdateIsReadStatusMapper, which the caller waits on. UpdateIsReadStatusErrorHandler runs
     * only when that inner Single succeeds. A failure in the query or in the inner Single ends the
     * chain before the last step.
     */
    @Override
    public Single updateIsReadStatus() {
        NotificationDao_Impl notificationDaoImpl = (NotificationDao_Impl) this.notificationDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT notification_id FROM notifications WHERE readAt IS NULL",
                0
        );
        Single unreadIds = RxRoom.createSingle(new NotificationQueryCallable(notificationDaoImpl, query, 0));
        Single markAsRead = new SingleFlatMap(
                unreadIds,
                new FunctionWrapper(6, new UpdateIsReadStatusMapper(this)));
        return new SingleDoOnSuccess(
                markAsRead,
                new FunctionWrapper(
                        7,
                        new UpdateIsReadStatusErrorHandler(this)
                ));
    }

    @Override
    public Single updateNotifications() {
        NotificationDao_Impl notificationDaoImpl = (NotificationDao_Impl) this.notificationDao;
        // DESC with LIMIT 1 selects the largest timestamp, which is the newest stored
        // notification. UpdateNotificationsMapper builds the follow-up Single from it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT createdAtTimestamp FROM notifications ORDER BY createdAtTimestamp DESC LIMIT 1",
                0
        );
        Single newestTimestamp = RxRoom.createSingle(new NotificationQueryCallable(notificationDaoImpl, query, 1));
        return new SingleFlatMap(
                newestTimestamp,
                new FunctionWrapper(8, new UpdateNotificationsMapper(this)));
    }

    /** Counts the notifications without a read time. */
    @Override
    public io.reactivex.Observable<Integer> observeUnreadCount() {
        // The count re-runs on every invalidation of the notifications table. Try-with-resources
        // closes the cursor, and a cursor with no row yields 0.
        return androidx.room.RxRoom.createObservable(this.database, false, new String[]{"notifications"}, () -> {
            try (android.database.Cursor cursor = this.database.query(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT COUNT(*) FROM notifications WHERE readAt IS NULL"))) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public androidx.paging.DataSource.Factory<Integer, com.quaderel.data.database.model.notification.NotificationDB> provideNotificationsList() {
        // No arguments are bound. NotificationPagingFactory pages through the result in this
        // newest-first order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY createdAtTimestamp DESC", 0);
        return new com.quaderel.data.database.dao.notification.NotificationPagingFactory((NotificationDao_Impl) this.notificationDao, query);
    }

    @Override
    @SuppressWarnings("unchecked")
    public androidx.paging.DataSource.Factory<Integer, com.quaderel.data.database.model.notification.NotificationDB> provideFilteredNotificationsList(java.util.List<String> types) {
        StringBuilder placeholders = new StringBuilder();
        // For types ["a", "b"] this builds "?, ?", and the loop below binds "a" to slot 1 and "b"
        // to slot 2. The slot count passed to acquire equals the list size. An empty list appends
        // no placeholders and binds nothing.
        for (int i = 0; i < types.size(); i++) {
            placeholders.append(i == 0 ? "?" : ", ?");
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE type IN (" + placeholders + ") ORDER BY createdAtTimestamp DESC", types.size());
        for (int i = 0; i < types.size(); i++) {
            query.bindString(i + 1, types.get(i));
        }
        return new com.quaderel.data.database.dao.notification.NotificationPagingFactoryTwo((NotificationDao_Impl) this.notificationDao, query);
    }
}
