/*
 * Immutable named add-on, linked to its reservation through eventTicketReservationId.
 */
package com.quaderel.data.database.model.ticket

data class EventAddonDB(
    @JvmField val id: Int,
    @JvmField val eventTicketReservationId: Int,
    @JvmField val name: String
)
