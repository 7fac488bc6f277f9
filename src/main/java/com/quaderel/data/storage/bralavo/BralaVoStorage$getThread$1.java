/*
 * Given the optional event data, returns an Observable backed by a Room query for the body's
 * thread with its last comment. Each result is mapped through a BralaVoThreadMapper carrying that
 * event data, and the query re-runs whenever Room invalidates one of the listed tables.
 */
package com.quaderel.data.storage.bralavo;

import java.util.List;

import androidx.room.RxRoom;

import app.bralavo.domain.GetBralaVoThreadDomainBody;
import app.bralavo.work.BralaVoThreadMapper;

import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

import optional.BannerOptional;

/** Watches the stored thread with its last comment as the domain thread; a thread not stored emits nothing. */
public final class BralaVoStorage$getThread$1 implements Function1<BannerOptional, ObservableSource> {
    public final BralaVoStorage storage;
    public final GetBralaVoThreadDomainBody body;

    public BralaVoStorage$getThread$1(BralaVoStorage storage, GetBralaVoThreadDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public ObservableSource invoke(BannerOptional optionalEventWithComponents) {
        final BralaVoDaoImpl dao = (BralaVoDaoImpl) storage.bralaVoDao;
        final BralaVoThreadMapper mapper = new BralaVoThreadMapper(optionalEventWithComponents, 0);
        // A change in any of these tables (threads, comments or users) triggers a fresh query and
        // a new emission.
        String[] tables = {"bralavo_threads", "bralavo_comments", "users"};
        // The false argument tells RxRoom not to wrap the query in a transaction.
        return RxRoom.createObservable(dao.database, false, tables, () -> {
            List threads = dao.getThreadWithLastComment(body.threadId);
            // Only the first returned row is mapped; returning null for no rows makes RxRoom skip
            // that emission.
            return threads.isEmpty() ? null : mapper.apply(threads.get(0));
        });
    }
}
