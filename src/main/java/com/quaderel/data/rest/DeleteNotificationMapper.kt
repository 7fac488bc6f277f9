/*
 * Reduces a DeleteNotificationResponse to its isSuccess flag, so the result follows what the
 * response reports.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.notification.DeleteNotificationResponse

internal object DeleteNotificationMapper : (DeleteNotificationResponse) -> Boolean {

    override fun invoke(p1: DeleteNotificationResponse): Boolean =
        p1.isSuccess

}
