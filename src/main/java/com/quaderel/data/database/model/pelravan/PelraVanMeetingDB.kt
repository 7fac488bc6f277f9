/*
 * Holds one meeting from fromUserId to toUserId within a component and, optionally, a session,
 * with a status and a component type. Times, message, place tag and custom place name are nullable
 * and may all be absent.
 */
package com.quaderel.data.database.model.pelravan

import app.db.TagDb
import app.schedule.models.PelraVanComponentType
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel

data class PelraVanMeetingDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val meetingSessionId: Int?,
    @JvmField val fromUserId: String,
    @JvmField val toUserId: String,
    @JvmField val status: PelraVanMeetingStatusDomainModel,
    @JvmField val startTimestamp: Long?,
    @JvmField val endTimestamp: Long?,
    @JvmField val message: String?,
    @JvmField val place: TagDb?,
    @JvmField val customPlaceName: String?,
    @JvmField val pelraVanType: PelraVanComponentType,
)
