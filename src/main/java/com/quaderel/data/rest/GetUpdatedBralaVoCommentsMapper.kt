/*
 * Converts a BralaVoCommentsWithMetaResponse into comment-with-user items, one per comment,
 * through RestModelMapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoCommentsWithMetaResponse

/**
 * Holds the thread id the comments are stored under.
 */
internal class GetUpdatedBralaVoCommentsMapper(
    private val threadId: Int
) : (Any) -> List<*> {
    override fun invoke(item: Any): List<*> {
        val response = item as BralaVoCommentsWithMetaResponse
        // Only the bralaVoComments list is read, and its order is kept. Every item receives the
        // same threadId given to the constructor.
        return response.bralaVoComments.map { threadResponse ->
            RestModelMapper.toBralaVoCommentWithUser(threadResponse, threadId)
        }
    }
}
