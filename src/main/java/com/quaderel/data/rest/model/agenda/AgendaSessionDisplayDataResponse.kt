/*
 * Session summary linked by id to its agenda component and its event; the component and place-tag
 * properties are renamed from their JSON keys, start and end times stay raw strings, and both the
 * name and the place tag may be null.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionDisplayDataResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val agendaComponentId: Int,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("tag_agenda_place") val placeTag: AgendaTagResponse?
)
