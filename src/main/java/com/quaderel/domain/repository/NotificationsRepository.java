package com.quaderel.domain.repository;

import io.reactivex.Single;
import paging.NotificationsPageRequest;

/** Source of the app's data for use cases; implemented by NotificationsStorage. */
public interface NotificationsRepository {

    /** Deletes the notification on the server, then from the database; emits whether it was deleted. */
    Single deleteNotification(int notificationId);

    /** Loads a page of notifications older than the request's cursor and keeps it. */
    Single loadNotificationsPage(NotificationsPageRequest body);

    /** Marks every unread notification as read, on the server and in the database. */
    Single updateIsReadStatus();

    /** Loads the notifications newer than the newest stored one and keeps them. */
    Single updateNotifications();

    /** The number of unread notifications, again on every change. */
    io.reactivex.Observable<Integer> observeUnreadCount();
}
