/*
 * Given the optional event data, builds a LiveData of paged domain threads for the body's channel
 * and wraps it in a Single. The DAO's data source of threads with their last comment is mapped
 * item by item through a BralaVoThreadMapper that carries the event data. LivePagedListBuilder
 * then pages that source 20 items at a time.
 */
package com.quaderel.data.storage.bralavo;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.bralavo.domain.GetBralaVoThreadsDomainBody;
import app.bralavo.work.BralaVoThreadMapper;

import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import optional.BannerOptional;

/** The channel's stored threads as pages of 20 domain threads, posted by the event when sticky. */
public final class BralaVoStorage$getPaginatedThreadsForChannel$1 implements Function1<BannerOptional, SingleSource> {
    public final BralaVoStorage storage;
    public final GetBralaVoThreadsDomainBody body;

    public BralaVoStorage$getPaginatedThreadsForChannel$1(BralaVoStorage storage, GetBralaVoThreadsDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public SingleSource invoke(BannerOptional optionalEventWithComponents) {
        // getThreadsWithLastCommentForChannel is called on the concrete DaoImpl, hence the cast of
        // the storage's DAO field.
        BralaVoDaoImpl dao = (BralaVoDaoImpl) storage.bralaVoDao;
        LiveData<PagedList> threads = new LivePagedListBuilder(dao.getThreadsWithLastCommentForChannel(body.channelId).map(new BralaVoThreadMapper(optionalEventWithComponents, 0)), 20).build();
        // Single.just emits the LiveData at once; the pages themselves are loaded only as the
        // LiveData is observed.
        return Single.just(threads);
    }
}
