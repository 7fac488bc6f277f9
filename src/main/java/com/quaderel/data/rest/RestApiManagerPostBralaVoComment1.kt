package com.quaderel.data.rest

import com.quaderel.data.database.model.bralavo.BralaVoCommentWithUserDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse

/**
 * The thread id comes from the caller because the comment is stored under that thread.
 */
internal class RestApiManagerPostBralaVoComment(private val threadId: Int) :
    Function1<BralaVoCommentResponse, BralaVoCommentWithUserDB> {

    override fun invoke(response: BralaVoCommentResponse): BralaVoCommentWithUserDB =
        RestModelMapper.toBralaVoCommentWithUser(response, threadId)

}
