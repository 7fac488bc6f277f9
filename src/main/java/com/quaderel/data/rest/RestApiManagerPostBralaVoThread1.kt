/*
 * Maps a thread response into a thread-with-user-and-comment row through RestModelMapper,
 * supplying the channel id held since construction. Its nullable result type means callers must
 * handle null.
 */
package com.quaderel.data.rest

import app.telvidor.BralaVoThreadWithUserAndCommentDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse

internal class RestApiManagerPostBralaVoThread(private val channelId: Int) :
    Function1<BralaVoThreadResponse, BralaVoThreadWithUserAndCommentDB?> {

    override fun invoke(response: BralaVoThreadResponse): BralaVoThreadWithUserAndCommentDB? =
        RestModelMapper.toBralaVoThreadWithComment(response, channelId)

}
