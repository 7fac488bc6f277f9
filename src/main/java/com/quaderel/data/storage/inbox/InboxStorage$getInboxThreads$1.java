package com.quaderel.data.storage.inbox;

import app.inbox.rx.InboxStorageUpdater;

import app.inbox.model.PagedInboxThreads;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Keeps the loaded page of threads with their users, last messages and user joins. */
public final class InboxStorage$getInboxThreads$1 implements Function1<PagedInboxThreads, Unit> {
    public final InboxStorage storage;

    public InboxStorage$getInboxThreads$1(InboxStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(PagedInboxThreads page) {
        storage.roomDB.runInTransaction(new InboxStorageUpdater(storage, page, 3));
        return Unit.INSTANCE;
    }
}
