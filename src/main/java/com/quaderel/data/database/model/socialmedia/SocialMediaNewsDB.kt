package com.quaderel.data.database.model.socialmedia

import app.db.AttachmentDb

/**
 * Each news item points to its channel by channelId; remoteUrl and image may be null.
 */
data class SocialMediaNewsDB(
    val id: Int,
    val title: String,
    val message: String,
    val uuid: String,
    val type: String,
    val createdAt: Long,
    val remoteUrl: String?,
    val channelId: Int,
    val image: AttachmentDb?
)
