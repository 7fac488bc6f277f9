/*
 * Immutable row for one news item in a social media channel, linked by channelId. The title,
 * message, uuid and type are required, and createdAt is a Long timestamp. Only remoteUrl and image
 * may be null.
 */
package com.quaderel.data.database.model.socialmedia

import app.db.AttachmentDb

data class SocialMediaNewsDB(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val uuid: String,
    @JvmField val type: String,
    @JvmField val createdAt: Long,
    @JvmField val remoteUrl: String?,
    @JvmField val channelId: Int,
    @JvmField val image: AttachmentDb?
)
