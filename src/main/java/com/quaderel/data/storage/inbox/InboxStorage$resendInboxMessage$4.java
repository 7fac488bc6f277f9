package com.quaderel.data.storage.inbox;

import app.domain.inbox.InboxMessageDomainModel;
import app.inbox.model.InboxMessageWithUser;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.mapper.DataModelMapper;

import vr.l_2;

/** The sent message as a domain message. */
public final class InboxStorage$resendInboxMessage$4 implements l_2<InboxMessageWithUser, InboxMessageDomainModel> {

    @Override
    public InboxMessageDomainModel invoke(InboxMessageWithUser sent) {
        InboxMessageDB message = sent.message;
        return new InboxMessageDomainModel(message.id, message.tempId, DataModelMapper.INSTANCE.toDomainUser(sent.user, null),
                message.message, message.createdAt, message.updatedAt, message.state);
    }
}
