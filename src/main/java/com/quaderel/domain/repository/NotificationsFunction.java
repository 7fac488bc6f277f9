package com.quaderel.domain.repository;

/** Source of the app's data for use cases; implemented by NotificationsStorage. */
public interface NotificationsFunction {

    /** The stored notifications, newest first, page by page. */
    androidx.paging.DataSource.Factory<Integer, com.quaderel.data.database.model.notification.NotificationDB> provideNotificationsList();

    /** The stored notifications of the given types, newest first, page by page. */
    androidx.paging.DataSource.Factory<Integer, com.quaderel.data.database.model.notification.NotificationDB> provideFilteredNotificationsList(java.util.List<String> types);
}
