package com.quaderel.data.storage.inbox;

import app.inbox.rx.InboxStorageUpdater;

import app.inbox.model.InboxThreadWithUsersAndMessage;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Keeps the created thread with its users, first message and user joins, in one transaction. */
public final class InboxStorage$createInboxThread$1 implements Function1<InboxThreadWithUsersAndMessage, Unit> {
    public final InboxStorage storage;

    public InboxStorage$createInboxThread$1(InboxStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(InboxThreadWithUsersAndMessage thread) {
        storage.roomDB.runInTransaction(new InboxStorageUpdater(storage, thread, 0));
        return Unit.INSTANCE;
    }
}
