package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import app.inbox.model.PagedInboxMessages

/**
 * Same mapping as GetInboxMessagesMapper, kept as its own class for the update request.
 */
internal class GetInboxMessagesUpdateMapper(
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
