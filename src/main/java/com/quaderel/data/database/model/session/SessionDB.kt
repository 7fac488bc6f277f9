/*
 * Immutable record of one session. It holds ids linking it to a component, an event, an event day
 * and an optional parent session, plus its name, time range, order, two AgendaTagDB tags and
 * feature flags.
 */
package com.quaderel.data.database.model.session

import app.agenda.AgendaTagDB

data class SessionDB(
    @JvmField val id: Int,
    @JvmField val agendaComponentId: Int,
    @JvmField val eventId: Int,
    @JvmField val agendaSessionParentId: Int?,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val timeStart: Long,
    @JvmField val timeEnd: Long,
    @JvmField val order: Int,
    @JvmField val registration: Boolean?,
    @JvmField val registrationLimit: Int?,
    @JvmField val nfc: Boolean,
    @JvmField val alreNorEnabled: Boolean,
    @JvmField val qrCode: String?,
    @JvmField val pathTag: AgendaTagDB,
    @JvmField val placeTag: AgendaTagDB,
    @JvmField val eventDayId: Int,
    @JvmField val agendaRatingOn: Boolean,
    @JvmField val videoCallUrl: String?,
    @JvmField val attendButtonHidden: Boolean,
)
