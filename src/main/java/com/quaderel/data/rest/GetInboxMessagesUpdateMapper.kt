/*
 * Maps a page of inbox message responses into PagedInboxMessages and carries over the page's
 * more-available flag. Every message is tagged with the thread id given at construction, and
 * messages keep their response order in a new ArrayList.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import app.inbox.model.PagedInboxMessages

internal class GetInboxMessagesUpdateMapper(
    private val threadId: Int
) : (InboxMessagesResponse) -> PagedInboxMessages {

    override fun invoke(response: InboxMessagesResponse): PagedInboxMessages {
        return PagedInboxMessages(
            response.messages.mapTo(ArrayList()) {
                RestModelMapper.toInboxMessageWithUser(it, threadId)
            },
            response.meta.isMore
        )
    }
}
