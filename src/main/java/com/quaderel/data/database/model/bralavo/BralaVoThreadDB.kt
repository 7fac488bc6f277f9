package com.quaderel.data.database.model.bralavo

import app.db.AttachmentDb

/**
 * Row of the `bralavo_threads` table. A discussion thread of a channel; times are epoch values and
 * the image is optional.
 */
data class BralaVoThreadDB(
    @JvmField val id: Int,
    @JvmField val channelId: Int,
    @JvmField val userId: String,
    @JvmField val lastCommentId: Int?,
    @JvmField val message: String,
    @JvmField val isHighlighted: Boolean,
    @JvmField val isSticky: Boolean,
    @JvmField val likesCounter: Int,
    @JvmField val isLiked: Boolean,
    @JvmField val commentsCounter: Int,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val uuid: String,
    @JvmField val image: AttachmentDb?
)
