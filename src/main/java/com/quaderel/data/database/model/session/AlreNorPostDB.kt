/*
 * Immutable record of one post under a session, holding the author id (which may be null), the
 * text, a timestamp and its like state.
 */
package com.quaderel.data.database.model.session

data class AlreNorPostDB(
    @JvmField val postId: Int,
    @JvmField val sessionId: Int,
    @JvmField val userId: String?,
    @JvmField val message: String,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val likesCount: Int,
    @JvmField val isLiked: Boolean
)
