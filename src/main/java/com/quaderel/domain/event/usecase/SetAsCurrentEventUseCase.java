/*
 * Runs a write callable for an insert body on subscription. Its result is flat-mapped through a
 * callback built from this use case and the same body, and toSingle wraps the chain.
 */
package com.quaderel.domain.event.usecase;

import domain.base.ReactiveRequest;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.event.usecase.EventWriteCallable;
import app.event.usecase.FunctionWrapper;
import app.event.domain.InsertEventWithComponentsDomainBody;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;
import com.quaderel.domain.repository.EventsRepository;
import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SetAsCurrentEventUseCase extends ReactiveRequest {

    public final EventsRepository eventsRepository;
    /**
     * Not called here directly; the flat-map callback receives this and so can reach it.
     */
    public final SaveCurrentEventInfoUseCase saveCurrentEventInfoUseCase;

    public SetAsCurrentEventUseCase(
        SchedulersFacade facade,
        EventsRepository _eventsRepository,
        SaveCurrentEventInfoUseCase _saveCurrentEventInfoUseCase
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        Intrinsics.checkNotNullParameter(_saveCurrentEventInfoUseCase, "_saveCurrentEventInfoUseCase");
        this.eventsRepository = _eventsRepository;
        this.saveCurrentEventInfoUseCase = _saveCurrentEventInfoUseCase;
    }

    public final Single execute(InsertEventWithComponentsDomainBody body) {
        SingleFromCallable one = new SingleFromCallable(new EventWriteCallable(2, this, body));
        SetAsCurrentEventUseCase$execute$2 mapFunction = new SetAsCurrentEventUseCase$execute$2(this, body);
        // If the callable throws, the flat-map callback never runs and the error reaches the
        // subscriber. Otherwise the final value comes from the Single the callback returns. The
        // raw Single return type leaves the element type unchecked.
        Single mapped = new SingleFlatMap(one, new FunctionWrapper(9, mapFunction));
        return toSingle(mapped);
    }
}
