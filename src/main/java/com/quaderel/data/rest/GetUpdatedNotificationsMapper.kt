/*
 * Reads the notifications list from a NotificationsResponse and converts each entry with
 * RestModelMapper.toNotificationDB, keeping the order.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.notification.NotificationsResponse

internal class GetUpdatedNotificationsMapper : (Any) -> List<*> {

    override fun invoke(item: Any): List<*> {
        return (item as NotificationsResponse).notifications.map { notificationResponse ->
            RestModelMapper.toNotificationDB(notificationResponse)
        }
    }
}
