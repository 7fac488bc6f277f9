/*
 * Side-effect step run with a loaded message page. The storing itself is done by the storage's
 * storeMessages, which the update path also calls, so both paths store pages the same way.
 */
package com.quaderel.data.storage.inbox;

import app.inbox.model.InboxMessageWithUser;
import app.inbox.model.PagedInboxMessages;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Keeps the loaded messages and their authors. */
public final class InboxStorage$getInboxMessages$1 implements Function1<PagedInboxMessages, Unit> {
    public final InboxStorage storage;

    public InboxStorage$getInboxMessages$1(InboxStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(PagedInboxMessages page) {
        storage.storeMessages(page);
        return Unit.INSTANCE;
    }
}
