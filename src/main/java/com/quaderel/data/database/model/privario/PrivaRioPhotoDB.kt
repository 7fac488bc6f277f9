package com.quaderel.data.database.model.privario

import app.db.AttachmentDb

/**
 * Row for one photo-booth photo; likes count and the liked and reported flags are stored here
 * alongside the attachment.
 */
data class PrivaRioPhotoDB(
    val id: Int,
    val userId: String,
    val componentId: Int,
    val createdAtTimestamp: Long,
    val likesCounter: Int,
    val imageAttachment: AttachmentDb,
    val isLiked: Boolean,
    val isReported: Boolean,
)
