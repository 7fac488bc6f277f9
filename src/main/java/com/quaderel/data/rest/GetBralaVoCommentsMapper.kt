package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoCommentsWithMetaResponse

/**
 * Maps each comment with the given thread id; the meta part of the response is not read.
 */
internal class GetBralaVoCommentsMapper(
    private val threadId: Int
) : (BralaVoCommentsWithMetaResponse) -> List<*> {

    /**
     * Order of comments follows the response.
     */
    override fun invoke(commentsResponse: BralaVoCommentsWithMetaResponse): List<*> {
        return commentsResponse.bralaVoComments.map {
            RestModelMapper.toBralaVoCommentWithUser(it, threadId)
        }
    }
}
