/*
 * Immutable row for one social media channel, tied to a component by componentId.
 */
package com.quaderel.data.database.model.socialmedia

data class SocialMediaChannelDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val channelType: String,
    @JvmField val name: String
)
