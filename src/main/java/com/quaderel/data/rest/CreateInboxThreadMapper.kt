package com.quaderel.data.rest

import app.inbox.model.InboxThreadWithUsersAndMessage
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * An adapted reference, because the target takes an extra boolean (Z in the signature). The
 * one-argument invoke relies on that boolean having a default; change the default and this mapper
 * changes too.
 */
internal class CreateInboxThreadMapper :
    AdaptedFunctionReference(
        1,
        RestModelMapper,
        RestModelMapper::class.java,
        "toInboxThreadAggregate",
        "toInboxThreadAggregate(Lcom/quaderel/data/rest/model/inbox/InboxThreadResponse;Z)Lcom/quaderel/data/database/model/inbox/InboxThreadWithUsersAndMessage;",
        0
    ),
    Function1<InboxThreadResponse, InboxThreadWithUsersAndMessage> {
    override fun invoke(response: InboxThreadResponse): InboxThreadWithUsersAndMessage {
        // The receiver is the RestModelMapper object, so this cast holds.
        val mapper: RestModelMapper = receiver as RestModelMapper

        // the boolean parameter keeps its default value
        return mapper.toInboxThreadAggregate(response)
    }
}
