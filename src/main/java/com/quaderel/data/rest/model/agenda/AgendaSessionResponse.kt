/*
 * Holds one agenda session as Gson reads it from JSON. Each property is bound to its key by
 * @SerializedName, not by its Kotlin name, so properties can be renamed freely but the annotation
 * strings must keep matching the server keys. Several names differ from their keys, such as
 * event_component_id to agendaComponentId and ratings_visible to agendaRatingOn. A session nests
 * further sessions of this same type in agendaSessionChildren. It also carries its tickets,
 * attachments, links, path and place tags, day, speakers and speaker categories as their own
 * response types.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketResponse

/**
 * As a data class, equals and hashCode cover every property, including the nested child list, so
 * two sessions are equal only if their whole child trees are equal. timeStart and timeEnd are kept
 * as the raw JSON strings and are not parsed here.
 */
data class AgendaSessionResponse(
    @SerializedName("id")
    val id : Int,
    @SerializedName("event_component_id")
    val agendaComponentId: Int,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("agenda_session_parent_id")
    val agendaSessionParentId : Int?,
    @SerializedName("agenda_session_children")
    val agendaSessionChildren : List<AgendaSessionResponse>?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description : String?,
    @SerializedName("order")
    val order: Int,
    @SerializedName("time_start")
    val timeStart: String,
    @SerializedName("time_end")
    val timeEnd: String,
    @SerializedName("registration")
    val registration: Boolean?,
    @SerializedName("registration_limit")
    val registrationLimit: Int?,
    @SerializedName("nfc")
    val nfc : Boolean,
    @SerializedName("agenda_discussion_on")
    val agendaDiscussionOn : Boolean,
    @SerializedName("qr_code")
    val qrCode : String?,
    @SerializedName("agenda_session_tickets")
    val sessionTickets: List<AgendaSessionTicketResponse>,
    @SerializedName("session_attachments")
    val sessionAttachments: List<AgendaSessionAttachmentResponse>,
    @SerializedName("agenda_session_external_links")
    val sessionExternalLinks: List<AgendaSessionExternalLinkResponse>,
    @SerializedName("tag_agenda_path")
    val pathTag: AgendaTagResponse,
    @SerializedName("tag_agenda_place")
    val placeTag: AgendaTagResponse,
    @SerializedName("agenda_session_day")
    val day: AgendaSessionDayResponse,
    @SerializedName("speakers")
    val speakers: List<SpeakerSummaryResponse>,
    @SerializedName("ratings_visible")
    val agendaRatingOn: Boolean,
    @SerializedName("attend_button_hidden")
    val attendButtonHidden: Boolean,
    @SerializedName("video_call_url")
    val videoCallUrl: String?,
    @SerializedName("speaker_categories")
    val speakerCategories: List<SpeakerCategoryResponse>,
    @SerializedName("speaker_to_speaker_category")
    val speakerToSpeakerCategory: List<SpeakerToSpeakerCategoryResponse>,
)
