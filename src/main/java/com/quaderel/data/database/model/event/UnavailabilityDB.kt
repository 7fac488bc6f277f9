package com.quaderel.data.database.model.event

/**
 * Unavailable span for an event, given as fromTimestamp and toTimestamp; their order is not
 * checked here.
 */
data class UnavailabilityDB(
    val id: Int,
    val eventId: Int,
    val fromTimestamp: Long,
    val toTimestamp: Long
)
