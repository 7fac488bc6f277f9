package com.quaderel.data.rest.model.attendees

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.notification.LastIdMetaResponse
import com.quaderel.data.rest.model.user.UserEventCheckInResponse

/**
 * One page of users with their check-in state.
 */
data class PaginatedCheckInUsersResponse(
    @SerializedName("users") val users: List<UserEventCheckInResponse>,
    @SerializedName("meta") val meta: LastIdMetaResponse
)
