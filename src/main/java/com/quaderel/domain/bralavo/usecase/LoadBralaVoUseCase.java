/*
 * Builds a lazy RxJava Single that first gets the Single from loadChannels for a request body. Its
 * result then passes through two flat-map steps in turn. Each step is built from this use case and
 * the same body. The inherited toSingle wraps the finished chain.
 */
package com.quaderel.domain.bralavo.usecase;

import app.ixlebex.FunctionWrapper;
import domain.base.ReactiveRequest;
import app.ui.util.CommonUtils;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import com.quaderel.domain.base.SchedulersFacade;
import app.bralavo.domain.LoadBralaVoDomainBody;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;
import com.quaderel.domain.repository.FeedWallRepository;
import app.scheduling.IoSchedulerProvider;

public final class LoadBralaVoUseCase extends ReactiveRequest {

    public final FeedWallRepository bralaVoRepository;

    public LoadBralaVoUseCase(
        SchedulersFacade facade,
        FeedWallRepository bralaVoRepository
    ) {
        // checks both parameters for null and supplies the first scheduler
        super(CommonUtils.checkArgsReversedAndGetScheduler(bralaVoRepository, "_bralaVoRepository", facade, "facade"), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.bralaVoRepository = bralaVoRepository;
    }

    /**
     * loadChannels is invoked as soon as execute is called, so its Single is created eagerly. The
     * flat-map steps run only after subscription, each once the Single before it succeeds. An
     * error at any stage ends the chain and skips the later steps.
     */
    public final Single execute(LoadBralaVoDomainBody domainBody) {
        Single mappedChannels = new SingleFlatMap(
            ((BralaVoStorage) bralaVoRepository).loadChannels(domainBody),
            new FunctionWrapper(1, new LoadBralaVoUseCase$execute$1(this, domainBody)));
        Single mapped = new SingleFlatMap(
            mappedChannels,
            new FunctionWrapper(2, new LoadBralaVoUseCase$execute$2(this, domainBody)));
        return toSingle(mapped);
    }
}
