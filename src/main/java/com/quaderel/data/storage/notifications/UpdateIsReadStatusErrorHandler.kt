package com.quaderel.data.storage.notifications

/** Marks the notifications the server took as read in the database too. */
class UpdateIsReadStatusErrorHandler(
    private val storage: NotificationsStorage
) : (List<Int>) -> Unit {

    override fun invoke(readIds: List<Int>) {
        if (readIds.isNotEmpty()) {
            storage.notificationDao.updateReadAt(readIds, System.currentTimeMillis())
        }
    }
}
