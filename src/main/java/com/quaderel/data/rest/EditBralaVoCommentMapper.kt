package com.quaderel.data.rest

import app.telvidor.BralaVoCommentWithUser
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse

/**
 * The comment response does not supply the thread id, so it is taken from the constructor.
 */
internal class EditBralaVoCommentMapper(private val threadId: Int) :
    (BralaVoCommentResponse) -> BralaVoCommentWithUser {
    override fun invoke(p1: BralaVoCommentResponse): BralaVoCommentWithUser =
        RestModelMapper.toBralaVoCommentWithUser(p1, threadId)
}
