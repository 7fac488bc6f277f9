package com.quaderel.data.database.model.bralavo

/**
 * Row of the `bralavo_comments` table. A comment in a discussion thread; times are epoch values.
 */
data class BralaVoCommentDB(
    @JvmField val id: Int,
    @JvmField val message: String,
    @JvmField val uuid: String,
    @JvmField val threadId: Int,
    @JvmField val userId: String,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val updatedAtTimestamp: Long,
    @JvmField val isFetchedFromRemote: Boolean
)
