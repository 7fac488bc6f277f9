package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse

/**
 * Wraps a single thread response, tagging it with the given event id.
 */
internal class GetBralaVoThreadMapper(
    private val eventId: Int
) : (BralaVoThreadResponse) -> Any {

    override fun invoke(threadResponse: BralaVoThreadResponse): Any {
        return RestModelMapper.toBralaVoThreadWithComment(response = threadResponse, eventId = eventId)
    }
}
