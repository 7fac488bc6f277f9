package com.quaderel.data.storage.notifications

import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single

/** Sends the unread notifications' ids as read; passes on the ids the server marked. */
class UpdateIsReadStatusMapper(
    private val storage: NotificationsStorage
) : (List<Int>) -> Single<List<Int>> {

    override fun invoke(unreadIds: List<Int>): Single<List<Int>> =
        (storage.api as RestApiManager).markNotificationsAsRead(unreadIds)
            .map { isRead -> if (isRead) unreadIds else emptyList() }
}
