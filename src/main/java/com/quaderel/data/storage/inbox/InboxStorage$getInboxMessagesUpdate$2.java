/*
 * Turns a start time into a request Single. The storing happens inside map, so it runs only when
 * the Single is subscribed and on the thread that delivers the response.
 */
package com.quaderel.data.storage.inbox;

import app.domain.inbox.GetInboxMessagesDomainBody;
import app.inbox.model.PagedInboxMessages;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/** Loads the thread's messages changed since the given time and keeps them; emits the count. */
public final class InboxStorage$getInboxMessagesUpdate$2 implements Function1<Long, Single<Integer>> {
    public final InboxStorage storage;
    public final GetInboxMessagesDomainBody body;

    public InboxStorage$getInboxMessagesUpdate$2(InboxStorage storage, GetInboxMessagesDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Single<Integer> invoke(Long timestamp) {
        return ((RestApiManager) storage.restDataRepository).getInboxMessagesUpdate(body.threadId, timestamp)
                .map(page -> {
                    // Stored before counting, so the messages are already written when a
                    // subscriber sees the count. A throw while storing fails the Single instead of
                    // emitting.
                    storage.storeMessages(page);
                    // Counts this page only: five changed messages emit 5, and none emit 0.
                    return page.messagesWithUsers.size();
                });
    }
}
