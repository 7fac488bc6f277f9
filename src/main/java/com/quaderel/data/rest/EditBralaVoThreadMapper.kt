package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse

/**
 * Holds the event id for the thread conversion, because the thread response is converted together
 * with it.
 */
internal class EditBralaVoThreadMapper(private val eventId: Int) :
    (BralaVoThreadResponse) -> BralaVoThreadWithComment {
    override fun invoke(p1: BralaVoThreadResponse): BralaVoThreadWithComment =
        RestModelMapper.toBralaVoThreadWithComment(response = p1, eventId = eventId)
}
