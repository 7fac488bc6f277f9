/*
 * Holds the two lists in a moderator access reply: exhibitors under the JSON key bravano and
 * speakers under the key speakers.
 */
package com.quaderel.data.rest.model.moderator

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.bravano.ExhibitorResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse

data class ModeratorAccessesResponse(
    @SerializedName("bravano")
    val bravano: List<ExhibitorResponse>,
    @SerializedName("speakers")
    val speakers: List<SpeakerResponse>
)
