/*
 * This stateless singleton builds an inbox threads page through
 * RestModelMapper.toInboxThreadsPage, passing true where GetInboxThreadsMapper passes false.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse

internal object GetInboxArchivedThreadsMapper : (InboxThreadsResponse) -> Any {

    override fun invoke(response: InboxThreadsResponse): Any {
        return RestModelMapper.toInboxThreadsPage(response, true)
    }
}
