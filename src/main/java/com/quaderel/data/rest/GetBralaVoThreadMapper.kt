package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse

/**
 * Wraps a single thread response, stored under the given channel id.
 */
internal class GetBralaVoThreadMapper(
    private val channelId: Int
) : (BralaVoThreadResponse) -> Any {

    override fun invoke(threadResponse: BralaVoThreadResponse): Any {
        return RestModelMapper.toBralaVoThreadWithComment(threadResponse, channelId)
    }
}
