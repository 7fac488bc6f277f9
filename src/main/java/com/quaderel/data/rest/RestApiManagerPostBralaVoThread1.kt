package com.quaderel.data.rest

import com.quaderel.data.database.model.bralavo.BralaVoThreadWithCommentDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse

/**
 * The feed wall id comes from the caller; the mapper may return null.
 */
internal class RestApiManagerPostBralaVoThread(private val bralaVoId: Int) :
    Function1<BralaVoThreadResponse, BralaVoThreadWithCommentDB?> {

    override fun invoke(response: BralaVoThreadResponse): BralaVoThreadWithCommentDB? =
        RestModelMapper.toBralaVoThreadWithComment(response, bralaVoId)

}
