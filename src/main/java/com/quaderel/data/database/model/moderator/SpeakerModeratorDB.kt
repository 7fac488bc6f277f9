/*
 * Holds one database row linking a speaker, by string id, to a user id.
 */
package com.quaderel.data.database.model.moderator

data class SpeakerModeratorDB(
    @JvmField val speakerId: String,
    @JvmField val userId: String
)
