package com.quaderel.data.database.model.attendee

/**
 * Row of the `component_user_join` table. Links a user to a component (for example an attendee list).
 */
data class ComponentUserJoinDB(
    @JvmField val userId: String,
    @JvmField val componentId: Int
)
