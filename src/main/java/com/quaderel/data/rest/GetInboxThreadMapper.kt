package com.quaderel.data.rest

import com.quaderel.data.database.model.inbox.InboxThreadWithUsersAndMessageDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxThreadResponse

/**
 * Builds one thread together with its users and message from a single response.
 */
internal class GetInboxThreadMapper : (InboxThreadResponse) -> InboxThreadWithUsersAndMessageDB {

    override fun invoke(response: InboxThreadResponse): InboxThreadWithUsersAndMessageDB {
        return RestModelMapper.toInboxThreadAggregate(response)
    }
}
