/*
 * Holds one stored notification row and turns it into the domain notification through the shared
 * mapper, which does all the field conversion.
 */
package com.quaderel.data.database.model.notification

import app.event.model.EventDisplayDataDb
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.notifications.NotificationDomainModel

/**
 * The target fields and eventDisplayData are nullable, so a row may carry no target and no event
 * display data.
 */
data class NotificationDB(
    @JvmField val id: Int,
    @JvmField val readAt: Long?,
    @JvmField val type: String,
    @JvmField val subtype: String,
    @JvmField val targetType: String?,
    @JvmField val targetId: Int?,
    @JvmField val deepLink: String,
    @JvmField val iconUrl: String,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val eventDisplayData: EventDisplayDataDb?
) {

    /**
     * Builds nothing itself; any change to how fields map belongs in DataModelMapper.
     */
    fun toDomainModel(): NotificationDomainModel = DataModelMapper.toDomainNotification(this)
}
