package com.quaderel.data.storage.notifications

import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.mapper.DataModelMapper
import notificationusecases.NotificationsPage
import notifications.PagedNotificationsDB

/** Turns a stored page into the domain page; all items are loaded when the server has no more. */
class LoadNotificationsPageErrorHandler : (PagedNotificationsDB) -> NotificationsPage {

    override fun invoke(page: PagedNotificationsDB) = NotificationsPage(
        page.notifications.map { DataModelMapper.toDomainNotification(it as NotificationDB) },
        !page.hasMoreItems
    )
}
