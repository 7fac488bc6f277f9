package com.quaderel.data.database.model.ticket

/**
 * Addon rows point to their reservation through eventTicketReservationId, not by nesting.
 */
data class EventAddonDB(
    val id: Int,
    val eventTicketReservationId: Int,
    val name: String
)
