package com.quaderel.data.storage.notifications

import notifications.PagedNotificationsDB
import paging.NotificationsPageRequest
import com.quaderel.data.database.model.notification.NotificationDB

/** Keeps the loaded page in the database, updating the notifications already stored. */
class LoadNotificationsPageMapper(
    private val storage: NotificationsStorage,
    private val body: NotificationsPageRequest
) : (PagedNotificationsDB) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(page: PagedNotificationsDB) {
        storage.notificationDao.insertNewEntities(page.notifications as List<NotificationDB>)
    }
}
