/*
 * Immutable join row that pairs a String speakerId with an Int sessionId, and carries a category,
 * a component and an order value.
 */
package com.quaderel.data.database.model.speaker

data class SessionSpeakerJoinDB(
    @JvmField val speakerId: String,
    @JvmField val sessionId: Int,
    @JvmField val speakerCategoryId: Int,
    @JvmField val componentId: Int,
    @JvmField val order: Int
)
