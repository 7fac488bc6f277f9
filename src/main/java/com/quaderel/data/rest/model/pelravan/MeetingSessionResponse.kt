/*
 * Gson model of one meeting session read from the API; each property is filled from the JSON key
 * in its SerializedName, so changing that string, not the property name, changes what is read.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.tag.TagResponse

/**
 * Start and end times stay as raw strings, while the day and places arrive as nested Gson models.
 */
data class MeetingSessionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("time_period") val timePeriod: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("agenda_session_day")
    val sessionDay: AgendaSessionDayResponse,
    @SerializedName("tag_agenda_places") val places: List<TagResponse>,
)
