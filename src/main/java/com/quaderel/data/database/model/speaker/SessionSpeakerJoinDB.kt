package com.quaderel.data.database.model.speaker

/**
 * One row links a speaker (String id) to a session (Int id); order sorts speakers within it.
 */
data class SessionSpeakerJoinDB(
    val speakerId: String,
    val sessionId: Int,
    val speakerCategoryId: Int,
    val componentId: Int,
    val order: Int
)
