package com.quaderel.data.database.model.socialmedia

/**
 * Data class, so two channels with the same id, componentId, channelType and name are equal.
 */
data class SocialMediaChannelDB(
    val id: Int,
    val componentId: Int,
    val channelType: String,
    val name: String
)
