package com.quaderel.data.database.model.notification

import app.event.model.EventDisplayDataDb

/**
 * A null readAt marks the notification unread; targetType and targetId may both be absent.
 */
data class NotificationDB(
    val id: Int,
    val readAt: Long?,
    val type: String,
    val subtype: String,
    val targetType: String?,
    val targetId: Int?,
    val deepLink: String,
    val iconUrl: String,
    val title: String,
    val message: String,
    val createdAtTimestamp: Long,
    val eventDisplayData: EventDisplayDataDb?
)
