/*
 * Maps the stored form of a sent message, together with its user, into the domain message returned
 * to callers of the resend.
 */
package com.quaderel.data.storage.inbox;

import app.domain.inbox.InboxMessageDomainModel;
import app.inbox.model.InboxMessageWithUser;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

/** The sent message as a domain message. */
public final class InboxStorage$resendInboxMessage$4 implements Function1<InboxMessageWithUser, InboxMessageDomainModel> {

    @Override
    public InboxMessageDomainModel invoke(InboxMessageWithUser sent) {
        InboxMessageDB message = sent.message;
        return new InboxMessageDomainModel(message.id, message.tempId, DataModelMapper.INSTANCE.toDomainUser(sent.user, null),
                message.message, message.createdAt, message.updatedAt, message.state);
    }
}
