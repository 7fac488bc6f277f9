package com.quaderel.data.storage.inbox;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/** Marks the thread read up to the given time in the database, then on the server. */
public final class InboxStorage$markInboxThreadAsRead$2 implements Function1<Long, Single> {
    public final InboxStorage storage;
    public final int threadId;

    public InboxStorage$markInboxThreadAsRead$2(InboxStorage storage, int threadId) {
        this.storage = storage;
        this.threadId = threadId;
    }

    @Override
    public Single invoke(Long timestamp) {
        storage.inboxMessageAdapter.setValueAt(threadId, timestamp);
        return ((RestApiManager) storage.restDataRepository).markInboxThreadAsRead(threadId, timestamp);
    }
}
