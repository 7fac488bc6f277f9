/*
 * Turns the response to creating an inbox thread into a thread-with-users-and-message model, as a
 * stateless one-argument function that can be passed as a mapper.
 */
package com.quaderel.data.rest

import app.inbox.model.InboxThreadWithUsersAndMessage
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxThreadResponse

/** Hands the created thread to RestModelMapper.toInboxThreadAggregate. */
internal class CreateInboxThreadMapper :
    Function1<InboxThreadResponse, InboxThreadWithUsersAndMessage> {
    override fun invoke(response: InboxThreadResponse): InboxThreadWithUsersAndMessage =
        RestModelMapper.toInboxThreadAggregate(response)
}
