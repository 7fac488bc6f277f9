/*
 * Maps the comment response into a comment-with-user model, passing along the thread id given at
 * construction, which the mapper takes beside the response.
 */
package com.quaderel.data.rest

import app.telvidor.BralaVoCommentWithUser
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse

internal class RestApiManagerPostBralaVoComment(private val threadId: Int) :
    Function1<BralaVoCommentResponse, BralaVoCommentWithUser> {

    override fun invoke(response: BralaVoCommentResponse): BralaVoCommentWithUser =
        RestModelMapper.toBralaVoCommentWithUser(response, threadId)

}
