/*
 * Given what the database holds for the thread, builds a Single that fetches the thread from the
 * server, stores it through an updater in one transaction inside the map, and maps it to a domain
 * thread.
 */
package com.quaderel.data.storage.inbox;

import app.inbox.rx.InboxStorageUpdater;

import app.domain.inbox.InboxThreadDomainModel;
import app.inbox.model.InboxThreadWithUsersAndLastMessage;
import app.inbox.model.InboxThreadWithUsersAndMessage;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Loads the thread from the server and keeps it; the server's thread wins. Offline, the stored
 * thread is served when there is one.
 */
public final class InboxStorage$getInboxThread$1 implements Function1<List<InboxThreadWithUsersAndLastMessage>, Single<InboxThreadDomainModel>> {
    public final InboxStorage storage;
    public final int threadId;

    public InboxStorage$getInboxThread$1(InboxStorage storage, int threadId) {
        this.storage = storage;
        this.threadId = threadId;
    }

    @Override
    public Single<InboxThreadDomainModel> invoke(List<InboxThreadWithUsersAndLastMessage> stored) {
        Single<InboxThreadDomainModel> loaded = ((RestApiManager) storage.restDataRepository).getInboxThread(threadId)
                .map(response -> {
                    InboxThreadWithUsersAndMessage thread = response;
                    // Written before mapping, so a server thread reaching the subscriber is
                    // already stored. A throw here fails the Single like a network error would.
                    storage.roomDB.runInTransaction(new InboxStorageUpdater(storage, thread, 2));
                    return InboxStorage.toDomainThread(storage, thread);
                });
        // With stored rows, any error on the server path is replaced by the first stored row
        // mapped to a domain thread. With none, the error passes through. The fallback is mapped
        // eagerly, here, even when the server call later succeeds.
        return stored.isEmpty() ? loaded : loaded.onErrorReturnItem(InboxStorage.toDomainThread(stored.get(0)));
    }
}
