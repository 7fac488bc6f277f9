package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoCommentsWithMetaResponse

/**
 * Holds the current user id so each comment can be mapped relative to that user.
 */
internal class GetUpdatedBralaVoCommentsMapper(
    private val currentUserId: Int
) : (Any) -> List<*> {
    override fun invoke(item: Any): List<*> {
        val response = item as BralaVoCommentsWithMetaResponse
        // Only the comment list is mapped; the response's meta part is dropped.
        return response.bralaVoComments.map { threadResponse ->
            RestModelMapper.toBralaVoCommentWithUser(threadResponse, currentUserId)
        }
    }
}
