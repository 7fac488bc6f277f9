/*
 * Builds one thread-page request for each stored channel, using the body's event and component ids
 * plus the channel's id. The requests are combined into one Single that emits true.
 */
package com.quaderel.domain.bralavo.usecase;

import java.util.ArrayList;
import java.util.List;

import app.bralavo.domain.LoadBralaVoDomainBody;
import app.bralavo.domain.LoadBralaVoThreadsDomainBody;
import app.velvelix.BralaVoChannelDomainModel;

import com.quaderel.data.storage.bralavo.BralaVoStorage;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/** Loads the first page of threads of every stored channel; the load succeeds once all have. */
public final class LoadBralaVoUseCase$execute$2 implements Function1<List<BralaVoChannelDomainModel>, SingleSource> {
    public final LoadBralaVoUseCase useCase;
    public final LoadBralaVoDomainBody body;

    public LoadBralaVoUseCase$execute$2(LoadBralaVoUseCase useCase, LoadBralaVoDomainBody body) {
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public SingleSource invoke(List<BralaVoChannelDomainModel> channels) {
        BralaVoStorage storage = (BralaVoStorage) useCase.bralaVoRepository;
        List<SingleSource<?>> pages = new ArrayList<>(channels.size());
        for (BralaVoChannelDomainModel channel : channels) {
            pages.add(storage.loadThreadsPage(new LoadBralaVoThreadsDomainBody(body.eventId, body.componentId, channel.id, null)));
        }
        // With no channels there is nothing to zip, so true is given at once rather than calling
        // zip on an empty list.
        if (pages.isEmpty()) {
            return Single.just(Boolean.TRUE);
        }
        // zip waits for every page request, and the first one that fails fails the whole step. The
        // page results themselves are dropped.
        return Single.zip(pages, loaded -> Boolean.TRUE);
    }
}
