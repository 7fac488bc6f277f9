/*
 * Error handler of a resend: whatever the failure, it rewrites only the state of the stored
 * message to NOT_SENT, leaving the text and times as the pending row had them.
 */
package com.quaderel.data.storage.inbox;

import app.domain.inbox.InboxMessageDeleteArgument;

import com.quaderel.domain.inbox.InboxMessageState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** A message that could not be sent stays stored, marked not sent. */
public final class InboxStorage$resendInboxMessage$3 implements Function1<Throwable, Unit> {
    public final InboxStorage storage;
    public final InboxMessageDeleteArgument argument;

    public InboxStorage$resendInboxMessage$3(InboxStorage storage, InboxMessageDeleteArgument argument) {
        this.storage = storage;
        this.argument = argument;
    }

    @Override
    public Unit invoke(Throwable error) {
        // The throwable is not inspected, so a timeout and a server rejection end the same way.
        // The row is found by argument.messageId, the id the pending row was stored under.
        storage.inboxMessageDao.updateState(argument.messageId, InboxMessageState.NOT_SENT);
        return Unit.INSTANCE;
    }
}
