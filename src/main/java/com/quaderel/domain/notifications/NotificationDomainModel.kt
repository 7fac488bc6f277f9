package com.quaderel.domain.notifications

import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

/** One notification of the user's list; readAt is null while it is unread. Serializable: the details screen gets it as its argument. */
data class NotificationDomainModel(
    @JvmField val id: Int,
    @JvmField val type: NotificationType,
    @JvmField val subtype: NotificationSubtype,
    @JvmField val targetType: String?,
    @JvmField val targetId: Int?,
    @JvmField val deepLink: String,
    @JvmField val iconUrl: String,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val readAt: Long?,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val eventDisplayData: EventDisplayDataDomainModel?
) : Serializable
