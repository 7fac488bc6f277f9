package com.quaderel.data.database.model.attendee

/**
 * Row of the `sessions_attendances` table. A session the user attended or left, as last reported for the event.
 */
data class SessionAttendanceDB(
    @JvmField val agendaSessionId: Int,
    @JvmField val eventId: Int,
    @JvmField val actionType: String,
    @JvmField val updatedAt: String,
    @JvmField val userId: String?
)
