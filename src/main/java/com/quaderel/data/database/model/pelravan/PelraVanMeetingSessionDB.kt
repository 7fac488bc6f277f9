package com.quaderel.data.database.model.pelravan

import app.db.TagDb
import com.quaderel.data.database.model.event.EventDayDB

/** Session row; places are the session's tables as tags. */
data class PelraVanMeetingSessionDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val timePeriod: Long,
    @JvmField val title: String,
    @JvmField val order: Int,
    @JvmField val places: List<TagDb>,
    @JvmField val day: EventDayDB
)
