package notificationusecases

import com.quaderel.domain.notifications.NotificationDomainModel

/** One loaded page of notifications, newest first. */
data class NotificationsPage(
    val items: List<NotificationDomainModel>,
    val hasLoadedAllItems: Boolean
)
