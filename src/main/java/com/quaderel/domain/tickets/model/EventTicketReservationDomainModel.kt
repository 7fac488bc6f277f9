package com.quaderel.domain.tickets.model

import app.tickets.BadgeData
import app.tickets.TicketCheckIn
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

/**
 * A ticket for an event held by the user: token is what its QR code carries, checkIns the times
 * it was checked in, badgeData what its printed badge shows.
 */
data class EventTicketReservationDomainModel(
    @JvmField val id: Int,
    @JvmField val token: String,
    @JvmField val title: String,
    @JvmField val eventDisplayData: EventDisplayDataDomainModel,
    @JvmField val badgeData: BadgeData?,
    @JvmField val eventAddons: List<EventAddonDomainModel>,
    @JvmField val checkIns: List<TicketCheckIn>
) : Serializable
