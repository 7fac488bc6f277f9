/*
 * Gson model holding two lists of user summaries, read from the "requested_friends" and
 * "pending_friends" JSON keys.
 */
package com.quaderel.data.rest.model.friends

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class PendingInvitationsResponse(
    @SerializedName("requested_friends")
    val requestedFriends: List<UserSummaryResponse>,
    @SerializedName("pending_friends")
    val pendingFriends: List<UserSummaryResponse>
)
