/*
 * Saves a given event as the current one. The event is wrapped in Single.just and mapped to a
 * Boolean by a CurrentEventWriter built from this use case and the same event. toSingle then wraps
 * the result.
 */
package com.quaderel.domain.event.usecase;

import domain.base.ReactiveRequest;
import com.quaderel.domain.event.model.EventDomainModel;
import app.event.usecase.FunctionWrapper;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import com.quaderel.domain.storage.StorageRepository;
import app.scheduling.IoSchedulerProvider;

public final class SaveCurrentEventInfoUseCase extends ReactiveRequest {

    public final StorageRepository storageRepository;

    public SaveCurrentEventInfoUseCase(
        SchedulersFacade facade,
        StorageRepository _storageRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        this.storageRepository = _storageRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(EventDomainModel event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Single.just holds the value, but the map runs only on subscription and again for each
        // subscriber, so the write happens once per subscription. The writer gets the event both
        // as a captured argument and as the mapped value.
        Single mapped = new SingleMap(
            Single.just(event),
            new FunctionWrapper(8, new CurrentEventWriter(this, event)));
        return toSingle(mapped);
    }
}
