package com.quaderel.data.database.model.session

import app.agenda.AgendaTagDB

/**
 * agendaSessionParentId, registration and registrationLimit are nullable, so a missing value stays
 * distinct from false or zero. Data-class equality compares every field, including both tag
 * objects.
 */
data class SessionDB(
    val id: Int,
    val agendaComponentId: Int,
    val eventId: Int,
    val agendaSessionParentId: Int?,
    val name: String,
    val description: String,
    val timeStart: Long,
    val timeEnd: Long,
    val order: Int,
    val registration: Boolean?,
    val registrationLimit: Int?,
    val nfc: Boolean,
    val alreNorEnabled: Boolean,
    val qrCode: String?,
    val pathTag: AgendaTagDB,
    val placeTag: AgendaTagDB,
    val eventDayId: Int,
    val agendaRatingOn: Boolean,
    val videoCallUrl: String?,
    val attendButtonHidden: Boolean,
)
