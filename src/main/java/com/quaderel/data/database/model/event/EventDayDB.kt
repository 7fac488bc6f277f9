/*
 * Immutable record of one event day, tied to its event by eventId, with the date kept as a String.
 */
package com.quaderel.data.database.model.event

data class EventDayDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val date: String
)
