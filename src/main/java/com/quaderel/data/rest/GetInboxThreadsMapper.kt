/*
 * This stateless singleton builds an inbox threads page via RestModelMapper.toInboxThreadsPage
 * with the flag false, the same call GetInboxArchivedThreadsMapper makes with true.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse

internal object GetInboxThreadsMapper : (InboxThreadsResponse) -> Any {

    override fun invoke(response: InboxThreadsResponse): Any {
        return RestModelMapper.toInboxThreadsPage(response, false)
    }
}
