package com.quaderel.data.database.model.event

/**
 * One day of an event, linked by eventId; date is kept as a string.
 */
data class EventDayDB(
    val id: Int,
    val eventId: Int,
    val date: String
)
