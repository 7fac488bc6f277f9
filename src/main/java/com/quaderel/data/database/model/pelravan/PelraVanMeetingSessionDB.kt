package com.quaderel.data.database.model.pelravan

import com.quaderel.data.database.model.event.EventDayDB

/**
 * Session row; places is typed List<Nothing>, so it can only ever be an empty list.
 */
data class PelraVanMeetingSessionDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val timePeriod: Long,
    @JvmField val title: String,
    @JvmField val order: Int,
    @JvmField val places: List<Nothing>,
    @JvmField val day: EventDayDB
)
