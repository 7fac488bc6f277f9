/*
 * Converts a page of thread responses into an insert model that pairs the mapped threads with the
 * page's more-available flag.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadsWithMetaResponse
import app.telvidor.BralaVoInsertModelWithMeta

internal class GetBralaVoThreadsMapper(
    private val channelId: Int
) : (BralaVoThreadsWithMetaResponse) -> BralaVoInsertModelWithMeta {

    override fun invoke(threadsResponse: BralaVoThreadsWithMetaResponse): BralaVoInsertModelWithMeta {
        return BralaVoInsertModelWithMeta(
            threadsResponse.bralaVoThreads.mapTo(ArrayList()) {
                RestModelMapper.toBralaVoThreadWithComment(it, channelId)
            },
            threadsResponse.meta.isMore
        )
    }
}
