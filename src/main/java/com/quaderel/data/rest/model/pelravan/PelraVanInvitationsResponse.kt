/*
 * Splits the returned meetings into ingoing and outgoing lists, each element decoded as a
 * PelraVanMeetingResponse.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

data class PelraVanInvitationsResponse(
    @SerializedName("ingoing") val ingoing: List<PelraVanMeetingResponse>,
    @SerializedName("outgoing") val outgoing: List<PelraVanMeetingResponse>
)
