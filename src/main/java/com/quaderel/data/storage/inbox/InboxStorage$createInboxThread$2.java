/*
 * Stateless step that reduces a created thread to its id.
 */
package com.quaderel.data.storage.inbox;

import app.inbox.model.InboxThreadWithUsersAndMessage;

import kotlin.jvm.functions.Function1;

/** The created thread's id. */
public final class InboxStorage$createInboxThread$2 implements Function1<InboxThreadWithUsersAndMessage, Integer> {
    public static final InboxStorage$createInboxThread$2 INSTANCE = new InboxStorage$createInboxThread$2();

    @Override
    public Integer invoke(InboxThreadWithUsersAndMessage thread) {
        // Read from the nested thread row, then boxed to Integer for the generic return.
        return thread.thread.id;
    }
}
