package com.quaderel.data.rest

import app.telvidor.BralaVoThreadWithUserAndCommentDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse

/**
 * Holds the channel id the edited thread is stored under; the thread response does not carry it.
 */
internal class EditBralaVoThreadMapper(private val channelId: Int) :
    (BralaVoThreadResponse) -> BralaVoThreadWithUserAndCommentDB {
    override fun invoke(p1: BralaVoThreadResponse): BralaVoThreadWithUserAndCommentDB =
        RestModelMapper.toBralaVoThreadWithComment(p1, channelId)
}
