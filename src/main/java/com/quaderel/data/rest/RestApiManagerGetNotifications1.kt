/*
 * Turns one notifications response into a PagedNotificationsDB: each notification is mapped by
 * RestModelMapper into a new ArrayList, and meta.isMore is passed through as the page's flag.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.notification.NotificationsResponse
import notifications.PagedNotificationsDB

class RestApiManagerGetNotifications1 : Function1<NotificationsResponse, PagedNotificationsDB> {
  override fun invoke(p1: NotificationsResponse) = p1.run {
    PagedNotificationsDB(
      notifications.mapTo(ArrayList()) { notificationResponse ->
        RestModelMapper.toNotificationDB(notificationResponse)
      },
      meta.isMore
    )
  }
}
