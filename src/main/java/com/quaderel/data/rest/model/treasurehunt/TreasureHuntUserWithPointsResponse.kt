/*
 * Pairs a user summary with that user's treasure-hunt points and the date of their last response,
 * which Gson keeps as an unparsed string.
 */
package com.quaderel.data.rest.model.treasurehunt

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class TreasureHuntUserWithPointsResponse(
    @SerializedName("user")
    val user: UserSummaryResponse,
    @SerializedName("points")
    val points: Int,
    @SerializedName("last_response_date")
    val lastResponseDate: String
)
