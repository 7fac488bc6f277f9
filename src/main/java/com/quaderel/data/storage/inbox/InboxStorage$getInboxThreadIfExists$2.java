package com.quaderel.data.storage.inbox;

import app.inbox.model.InboxThreadWithUsersAndLastMessage;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import vr.l_2;

/** The matching threads as domain threads. */
public final class InboxStorage$getInboxThreadIfExists$2 implements l_2<List<InboxThreadWithUsersAndLastMessage>, Single<List>> {
    public final InboxStorage storage;

    public InboxStorage$getInboxThreadIfExists$2(InboxStorage storage) {
        this.storage = storage;
    }

    @Override
    public Single<List> invoke(List<InboxThreadWithUsersAndLastMessage> threads) {
        List result = new ArrayList(threads.size());
        for (InboxThreadWithUsersAndLastMessage thread : threads) {
            result.add(InboxStorage.toDomainThread(thread));
        }
        return Single.just(result);
    }
}
