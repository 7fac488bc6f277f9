/*
 * Performs the network send of a resend: posts the text to the thread together with the temporary
 * id. On success, it hands the argument and the server's message to InboxMessageUpdater inside one
 * Room transaction.
 */
package com.quaderel.data.storage.inbox;

import app.domain.inbox.InboxMessageDeleteArgument;
import app.inbox.model.InboxMessageWithUser;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.user.UserDomainModel;

import app.inbox.rx.InboxMessageUpdater;
import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/** Sends the message; the sent message from the server takes the pending one's place. */
public final class InboxStorage$resendInboxMessage$2 implements Function1<UserDomainModel, Single<InboxMessageWithUser>> {
    public final InboxStorage storage;
    /**
     * Supplies the thread id, text and temp id for the request, and the pending message's data for
     * the updater.
     */
    public final InboxMessageDeleteArgument argument;

    public InboxStorage$resendInboxMessage$2(InboxStorage storage, InboxMessageDeleteArgument argument) {
        this.storage = storage;
        this.argument = argument;
    }

    @Override
    public Single<InboxMessageWithUser> invoke(UserDomainModel user) {
        // doOnSuccess writes the database before the sent message reaches downstream subscribers,
        // so they see it only after the store is updated. If the request fails, nothing here
        // touches the database.
        return ((RestApiManager) storage.restDataRepository).sendInboxMessage(argument.threadId, argument.message, argument.tempId)
                .doOnSuccess(sent -> storage.roomDB.runInTransaction(new InboxMessageUpdater(storage, argument, sent)));
    }
}
