/*
 * Turns the filtered thread list from the previous step into an optional domain thread, using only
 * the first entry when several threads match.
 */
package com.quaderel.data.storage.inbox;

import app.domain.inbox.InboxThreadDomainModel;
import app.inbox.model.InboxThreadWithUsersAndLastMessage;

import io.reactivex.Single;

import java.util.List;

import optional.BannerOptional;
import kotlin.jvm.functions.Function1;

/** The first matching thread as a domain thread, or an empty optional when none matches. */
public final class InboxStorage$getInboxThreadIfExists$2 implements Function1<List<InboxThreadWithUsersAndLastMessage>, Single<BannerOptional<InboxThreadDomainModel>>> {
    public final InboxStorage storage;

    public InboxStorage$getInboxThreadIfExists$2(InboxStorage storage) {
        this.storage = storage;
    }

    @Override
    public Single<BannerOptional<InboxThreadDomainModel>> invoke(List<InboxThreadWithUsersAndLastMessage> threads) {
        InboxThreadDomainModel thread = threads.isEmpty() ? null : InboxStorage.toDomainThread(threads.get(0));
        // Single.just is enough because the value is already computed and no deferred work
        // remains.
        return Single.just(new BannerOptional<>(thread));
    }
}
