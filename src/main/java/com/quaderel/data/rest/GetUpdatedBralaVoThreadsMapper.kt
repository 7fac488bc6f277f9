package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadsWithMetaResponse

/**
 * Holds the current user id so each thread can be mapped relative to that user.
 */
internal class GetUpdatedBralaVoThreadsMapper(
    private val currentUserId: Int
) : (Any) -> List<*> {

    override fun invoke(item: Any): List<*> {
        val response = item as BralaVoThreadsWithMetaResponse
        // Only the thread list is mapped; the response's meta part is dropped.
        return response.bralaVoThreads.map { threadResponse ->
            RestModelMapper.toBralaVoThreadWithComment(threadResponse, currentUserId)
        }
    }
}
