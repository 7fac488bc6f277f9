package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse

/**
 * The comment response does not supply the event id, so it is taken from the constructor.
 */
internal class EditBralaVoCommentMapper(private val eventId: Int) :
    (BralaVoCommentResponse) -> BralaVoComment {
    override fun invoke(p1: BralaVoCommentResponse): BralaVoComment =
        RestModelMapper.toBralaVoCommentWithUser(response = p1, eventId = eventId)
}
