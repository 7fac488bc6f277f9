package com.quaderel.data.storage.inbox;

import app.inbox.model.InboxThreadWithUsersAndMessage;

import vr.l_2;

/** The created thread's id. */
public final class InboxStorage$createInboxThread$2 implements l_2<InboxThreadWithUsersAndMessage, Integer> {
    public static final InboxStorage$createInboxThread$2 INSTANCE = new InboxStorage$createInboxThread$2();

    @Override
    public Integer invoke(InboxThreadWithUsersAndMessage thread) {
        return thread.thread.id;
    }
}
