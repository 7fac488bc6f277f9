/*
 * Converts one inbox thread response into a thread aggregate with its users and message by
 * delegating entirely to RestModelMapper.toInboxThreadAggregate.
 */
package com.quaderel.data.rest

import app.inbox.model.InboxThreadWithUsersAndMessage
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxThreadResponse

internal class GetInboxThreadMapper : (InboxThreadResponse) -> InboxThreadWithUsersAndMessage {

    override fun invoke(response: InboxThreadResponse): InboxThreadWithUsersAndMessage {
        return RestModelMapper.toInboxThreadAggregate(response)
    }
}
