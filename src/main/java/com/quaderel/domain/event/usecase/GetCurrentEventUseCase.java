/*
 * Reads the current event as a Single<BannerOptional<EventDomainModel>>. A callable built from
 * this use case runs on subscription. A CurrentEventReader flat-maps its result into the Single
 * that supplies the final value. Both repositories are held for those helpers, which receive this.
 */
package com.quaderel.domain.event.usecase;
import com.quaderel.domain.event.model.EventDomainModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import optional.BannerOptional;

import domain.base.ReactiveRequest;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.event.usecase.EventCountCallable;
import app.event.usecase.FunctionWrapper;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.storage.StorageRepository;
import app.scheduling.IoSchedulerProvider;

public final class GetCurrentEventUseCase extends ReactiveRequest {

    public final StorageRepository storageRepository;
    public final EventsRepository eventsRepository;

    public GetCurrentEventUseCase(
        SchedulersFacade facade,
        StorageRepository _storageRepository,
        EventsRepository _eventsRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.storageRepository = _storageRepository;
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<BannerOptional<EventDomainModel>> execute() {
        // The raw SingleFromCallable and SingleFlatMap drop generic types, so the declared element
        // type is not checked when execute returns. A value of another type would raise a
        // ClassCastException only where a subscriber uses it.
        SingleFromCallable one = new SingleFromCallable(new EventCountCallable(this, 1));
        CurrentEventReader mapFunction = new CurrentEventReader(this);
        Single mapped = new SingleFlatMap(one, new FunctionWrapper(6, mapFunction));
        return toSingle(mapped);
    }
}
