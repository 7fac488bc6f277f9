/*
 * Immutable window of unavailability for an event, bounded by Long from and to timestamps.
 */
package com.quaderel.data.database.model.event

data class UnavailabilityDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val fromTimestamp: Long,
    @JvmField val toTimestamp: Long
)
