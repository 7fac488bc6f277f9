package com.quaderel.data.database.model.attendee

/**
 * Row of the `event_user_join` table. Links a user to an event they take part in.
 */
data class EventUserJoinDB(
    @JvmField val userId: String,
    @JvmField val eventId: Int
)
