package com.quaderel.data.database.model.session

/**
 * userId is nullable, so a post may carry no author id.
 */
data class AlreNorPostDB(
    val postId: Int,
    val sessionId: Int,
    val userId: String?,
    val message: String,
    val createdAtTimestamp: Long,
    val likesCount: Int,
    val isLiked: Boolean
)
