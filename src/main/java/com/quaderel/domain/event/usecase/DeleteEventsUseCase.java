/*
 * Deletes events described by a request body. A callable built from this use case and the body
 * runs on subscription. A shared stateless function maps its result, and toSingle wraps the chain.
 */
package com.quaderel.domain.event.usecase;

import domain.base.ReactiveRequest;
import io.reactivex.internal.operators.single.SingleFromCallable;
import app.event.usecase.EventWriteCallable;
import app.event.usecase.FunctionWrapper;
import app.event.domain.DeleteEventsDomainBody;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.Single;
import com.quaderel.domain.repository.EventsRepository;
import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteEventsUseCase extends ReactiveRequest {

    public final EventsRepository eventsRepository;

    public DeleteEventsUseCase(
        SchedulersFacade facade,
        EventsRepository _eventsRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    public final Single execute(DeleteEventsDomainBody body) {
        // SingleFromCallable defers the callable until subscription and calls it again for each
        // new subscriber, so subscribing twice runs the write twice.
        SingleFromCallable one = new SingleFromCallable(new EventWriteCallable(1, this, body));
        DeleteEventsUseCase$execute$2 mapFunction = DeleteEventsUseCase$execute$2.INSTANCE;
        Single mapped = new SingleMap(one, new FunctionWrapper(5, mapFunction));
        return toSingle(mapped);
    }
}
