package com.quaderel.data.storage.notifications

import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single
import notifications.PagedNotificationsDB

/**
 * Loads the notifications newer than the newest stored one (all of them when none is stored) and
 * keeps them in the database.
 */
class UpdateNotificationsMapper(
    private val storage: NotificationsStorage
) : (List<Long>) -> Single<PagedNotificationsDB> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(newestTimestamp: List<Long>): Single<PagedNotificationsDB> =
        (storage.api as RestApiManager).getNotificationUpdates(newestTimestamp.firstOrNull())
            .doOnSuccess { storage.notificationDao.insertNewEntities(it.notifications as List<NotificationDB>) }
}
