package com.quaderel.data.storage.inbox;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Once the server took the change, sets the thread's archived flag in the database. */
public final class InboxStorage$unarchiveInboxThread$1 implements Function1<Boolean, Unit> {
    public final InboxStorage storage;
    public final int threadId;

    public InboxStorage$unarchiveInboxThread$1(InboxStorage storage, int threadId) {
        this.storage = storage;
        this.threadId = threadId;
    }

    @Override
    public Unit invoke(Boolean isDone) {
        if (isDone) {
            storage.inboxMessageAdapter.setFlagAt(threadId, false);
        }
        return Unit.INSTANCE;
    }
}
