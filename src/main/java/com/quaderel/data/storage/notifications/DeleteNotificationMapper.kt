package com.quaderel.data.storage.notifications

/** Removes the notification from the database once the server reports it deleted. */
class DeleteNotificationMapper(
    private val storage: NotificationsStorage,
    private val notificationId: Int
) : (Boolean) -> Unit {

    override fun invoke(isDeleted: Boolean) {
        if (isDeleted) {
            storage.notificationDao.deleteNotification(notificationId)
        }
    }
}
