/*
 * Describes one suggested meeting slot: a session, its start and end strings, the day it falls on
 * and the places offered for it.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.tag.TagResponse

data class PelraVanMeetingSuggestionResponse(
    @SerializedName("session_id") val sessionId: Int,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("places") val places: List<TagResponse>,
    @SerializedName("agenda_session_day") val day: AgendaSessionDayResponse
)
