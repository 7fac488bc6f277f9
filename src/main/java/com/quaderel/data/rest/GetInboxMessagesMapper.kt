package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import app.inbox.model.PagedInboxMessages

/**
 * Maps a page of inbox messages, tagging each with the given event id.
 */
internal class GetInboxMessagesMapper(
    private val eventId: Int
) : (InboxMessagesResponse) -> PagedInboxMessages {

    override fun invoke(response: InboxMessagesResponse): PagedInboxMessages {
        // isMore mirrors the response meta so paging can continue.
        return PagedInboxMessages(
            messagesPage = response.messages.map {
                RestModelMapper.toInboxMessageWithUser(messageResponse = it, eventId = eventId)
            },
            isMore = response.meta.isMore
        )
    }
}
