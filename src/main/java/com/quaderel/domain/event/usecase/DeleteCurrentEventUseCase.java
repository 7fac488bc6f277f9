/*
 * Produces a Single<Boolean> for the current event. With no current event it returns a ready
 * false. Otherwise it builds a lazy chain: run a callable, flat-map its result, run a success
 * hook, map the value, and turn any error into a value from a fallback function.
 */
package com.quaderel.domain.event.usecase;

import domain.base.ReactiveRequest;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFromCallable;
import common.CommonFunction;
import app.event.usecase.DomainCallable;
import app.event.usecase.FunctionWrapper;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.storage.StorageRepository;
import app.scheduling.IoSchedulerProvider;
import app.storage.AppPreferences;

public final class DeleteCurrentEventUseCase extends ReactiveRequest {

    public final StorageRepository storageManager;
    public final EventsRepository eventsRepository;

    public DeleteCurrentEventUseCase(
        SchedulersFacade facade,
        StorageRepository _storageManager,
        EventsRepository _eventsRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_storageManager, "_storageManager");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.storageManager = _storageManager;
        this.eventsRepository = _eventsRepository;
    }

    public final Single<Boolean> execute() {
        Single single;
        // The branch is chosen when execute is called, not on subscription, so a Single kept and
        // subscribed later follows the state seen at call time.
        if (((AppPreferences) storageManager).hasCurrentEvent()) {
            SingleFromCallable callable = new SingleFromCallable(new DomainCallable(this, 1));
            DeleteCurrentEventUseCase$execute$2 mapFunction = new DeleteCurrentEventUseCase$execute$2(this);
            FunctionWrapper mapper = new FunctionWrapper(2, mapFunction);
            Single mapped = new SingleFlatMap(callable, mapper);

            DeleteCurrentEventUseCase$execute$3 errorFunction = new DeleteCurrentEventUseCase$execute$3(this);
            FunctionWrapper errorWrapper = new FunctionWrapper(3, errorFunction);
            // Runs only when the flat-map succeeds and passes the value through unchanged; if the
            // hook throws, that error goes downstream.
            Single recovered = new SingleDoOnSuccess(mapped, errorWrapper);

            DeleteCurrentEventUseCase$execute$4 clearFunction = DeleteCurrentEventUseCase$execute$4.INSTANCE;
            FunctionWrapper clearWrapper = new FunctionWrapper(4, clearFunction);
            Single cleared = new SingleMap(recovered, clearWrapper);

            CommonFunction policy = new CommonFunction(19);
            // Any error from the callable, flat-map, hook or map is replaced by the value
            // CommonFunction(19) returns for it. Subscribers of this branch therefore see a
            // success, unless that function itself throws.
            single = toSingle(new io.reactivex.internal.operators.single.SingleOnErrorReturn(cleared, policy, null));
        } else {
            // This branch skips toSingle and emits false at once on subscription.
            single = Single.just(Boolean.FALSE);
        }
        return single;
    }
}
