/*
 * Converts a BralaVoThreadsWithMetaResponse into thread-with-comment items, one per thread,
 * through RestModelMapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadsWithMetaResponse

/**
 * Holds the channel id the threads are stored under.
 */
internal class GetUpdatedBralaVoThreadsMapper(
    private val channelId: Int
) : (Any) -> List<*> {

    override fun invoke(item: Any): List<*> {
        val response = item as BralaVoThreadsWithMetaResponse
        // Only the bralaVoThreads list is read, and its order is kept. Every item receives the
        // same channelId given to the constructor.
        return response.bralaVoThreads.map { threadResponse ->
            RestModelMapper.toBralaVoThreadWithComment(threadResponse, channelId)
        }
    }
}
