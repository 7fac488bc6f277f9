/*
 * Holds one stored photo record that links a user and component to its image attachment, with like
 * and report state.
 */
package com.quaderel.data.database.model.privario

import app.db.AttachmentDb

data class PrivaRioPhotoDB(
    @JvmField val id: Int,
    @JvmField val userId: String,
    @JvmField val componentId: Int,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val likesCounter: Int,
    @JvmField val imageAttachment: AttachmentDb,
    @JvmField val isLiked: Boolean,
    @JvmField val isReported: Boolean,
)
