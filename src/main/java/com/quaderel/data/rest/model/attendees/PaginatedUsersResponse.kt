package com.quaderel.data.rest.model.attendees

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.notification.LastIdMetaResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * One page of users; the meta part tells whether more can be loaded.
 */
data class PaginatedUsersResponse(
    @SerializedName("users") val users: List<UserSummaryResponse>,
    @SerializedName("meta") val meta: LastIdMetaResponse
)
