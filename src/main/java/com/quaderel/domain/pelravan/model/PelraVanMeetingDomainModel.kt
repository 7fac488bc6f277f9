package com.quaderel.domain.pelravan.model

import app.schedule.models.PelraVanComponentType
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable

/**
 * A business-matching meeting between the inviting user (fromUser) and the invited one (toUser);
 * times are UTC milliseconds, null while the meeting has no slot yet.
 */
data class PelraVanMeetingDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val meetingSessionId: Int?,
    @JvmField val fromUser: UserDomainModel,
    @JvmField val toUser: UserDomainModel,
    @JvmField val status: PelraVanMeetingStatusDomainModel,
    @JvmField val startTimestamp: Long?,
    @JvmField val endTimestamp: Long?,
    @JvmField val message: String?,
    @JvmField val place: PelraVanPlaceTagDomainModel?,
    @JvmField val customPlaceName: String?,
    @JvmField val pelraVanType: PelraVanComponentType
) : Serializable
