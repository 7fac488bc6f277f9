/*
 * Filters candidate inbox threads down to those whose joined user ids, read from the thread-user
 * join table, form the same set as the requested recipient ids. The work is deferred into a
 * Single, so the per-thread database lookups run when it is subscribed, not when the function is
 * called.
 */
package com.quaderel.data.storage.inbox;

import app.inbox.model.InboxThreadWithUsersAndLastMessage;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Keeps the stored threads whose other users are exactly the recipients. */
public final class InboxStorage$getInboxThreadIfExists$1 implements Function1<List<InboxThreadWithUsersAndLastMessage>, Single<List<InboxThreadWithUsersAndLastMessage>>> {
    public final InboxStorage storage;
    public final List<String> recipientsIds;

    public InboxStorage$getInboxThreadIfExists$1(InboxStorage storage, List<String> recipientsIds) {
        this.storage = storage;
        this.recipientsIds = recipientsIds;
    }

    @Override
    public Single<List<InboxThreadWithUsersAndLastMessage>> invoke(List<InboxThreadWithUsersAndLastMessage> candidates) {
        return Single.fromCallable(() -> {
            List<InboxThreadWithUsersAndLastMessage> threads = new ArrayList<>();
            for (InboxThreadWithUsersAndLastMessage candidate : candidates) {
                // This makes one join-table query per candidate, so the cost grows with the number
                // of candidates.
                List<String> userIds = storage.inboxThreadUserJoinDao.getUserIds(candidate.thread.id);
                // The set comparison ignores order and repeats: users [b, a, a] match recipients
                // [a, b], while [a, b, c] does not.
                if (new HashSet<>(userIds).equals(new HashSet<>(recipientsIds))) {
                    threads.add(candidate);
                }
            }
            // The list keeps candidate order and may hold several matches. It is empty when
            // nothing matches, including when there are no candidates.
            return threads;
        });
    }
}
