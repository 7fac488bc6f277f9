package com.quaderel.domain.tickets.model

import app.tickets.BadgeData
import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

/** A ticket for one agenda session of an event held by the user. */
data class AgendaSessionTicketReservationDomainModel(
    @JvmField val id: Int,
    @JvmField val token: String,
    @JvmField val title: String,
    @JvmField val badgeData: BadgeData?,
    @JvmField val agendaSession: AgendaSessionDisplayDataDomainModel?,
    @JvmField val eventDisplayData: EventDisplayDataDomainModel
) : Serializable
