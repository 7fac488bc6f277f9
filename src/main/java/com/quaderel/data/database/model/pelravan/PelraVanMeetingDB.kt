package com.quaderel.data.database.model.pelravan

import app.db.TagDb
import app.schedule.models.PelraVanComponentType
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel

/**
 * Meeting row between two users; session, times, message and place may all be null, and
 * customPlaceName is a separate nullable text next to the place tag.
 */
data class PelraVanMeetingDB(
    val id: Int,
    val componentId: Int,
    val meetingSessionId: Int?,
    val fromUserId: String,
    val toUserId: String,
    val status: PelraVanMeetingStatusDomainModel,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
    val message: String?,
    val place: TagDb?,
    val customPlaceName: String?,
    val pelraVanType: PelraVanComponentType,
)
