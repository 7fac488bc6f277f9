package com.quaderel.data.database.model.pelravan

import com.quaderel.data.database.model.event.EventDayDB

/**
 * Session row; places is typed List<Nothing>, so it can only ever be an empty list.
 */
data class PelraVanMeetingSessionDB(
    val id: Int,
    val componentId: Int,
    val startTime: Long,
    val endTime: Long,
    val timePeriod: Long,
    val title: String,
    val order: Int,
    val places: List<Nothing>,
    val day: EventDayDB
)
