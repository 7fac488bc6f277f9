/*
 * First step of a resend: writes the message back into the database under its existing id, with
 * the logged-in user as sender and the PENDING state, so it shows as pending while the server call
 * runs. The sibling resend functions then replace this row with the server's message or set it to
 * NOT_SENT.
 */
package com.quaderel.data.storage.inbox;

import app.domain.inbox.InboxMessageDeleteArgument;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.domain.inbox.InboxMessageState;
import com.quaderel.domain.user.UserDomainModel;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

/** Keeps the message as pending, from the logged-in user, before it is sent. */
public final class InboxStorage$resendInboxMessage$1 implements Function1<UserDomainModel, Unit> {
    public final InboxStorage storage;
    public final InboxMessageDeleteArgument argument;

    public InboxStorage$resendInboxMessage$1(InboxStorage storage, InboxMessageDeleteArgument argument) {
        this.storage = storage;
        this.argument = argument;
    }

    @Override
    public Unit invoke(UserDomainModel user) {
        // createdAt fills both the created and updated times, so the resent row keeps its original
        // date instead of the current time. The upsert lets the same message id overwrite the row
        // already stored.
        storage.inboxMessageDao.upsert(CollectionsKt.listOf(new InboxMessageDB(argument.messageId, argument.message, argument.tempId,
                argument.createdAt, argument.createdAt, argument.threadId, user.getId(), InboxMessageState.PENDING)));
        return Unit.INSTANCE;
    }
}
