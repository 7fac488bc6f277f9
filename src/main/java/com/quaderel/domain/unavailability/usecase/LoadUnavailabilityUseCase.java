/*
 * Loads unavailability data for one event as a Single. The event with its components is read
 * through the events repository, and that result is flat-mapped through
 * LoadUnavailabilityUseCase$execute$1, which receives this use case and the same
 * EventIdDomainBody. The inherited toSingle wraps the chain.
 */
package com.quaderel.domain.unavailability.usecase;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import com.quaderel.data.storage.events.EventsStorageImpl;

import app.event.domain.EventIdDomainBody;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleFlatMap;

import io.reactivex.Single;

import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.UnavailabilityRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

public final class LoadUnavailabilityUseCase extends ReactiveRequest {
    public final UnavailabilityRepository unavailabilityRepository;
    public final EventsRepository eventsRepository;

    public LoadUnavailabilityUseCase(UnavailabilityRepository _unavailabilityRepository, EventsRepository _eventsRepository, SchedulersFacade schedulersFacade) {
        // super casts the facade and reads its IO scheduler before the null checks run.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_unavailabilityRepository, "_unavailabilityRepository");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.unavailabilityRepository = _unavailabilityRepository;
        this.eventsRepository = _eventsRepository;
    }

    public final Single<Object> execute(EventIdDomainBody body) {
        // The repository is cast to EventsStorageImpl, so any other EventsRepository
        // implementation throws ClassCastException here. getLocalEventWithComponents is called
        // during execute itself.
        Single event = ((EventsStorageImpl) this.eventsRepository).getLocalEventWithComponents(body);
        LoadUnavailabilityUseCase$execute$1 onEventLoaded = new LoadUnavailabilityUseCase$execute$1(this, body);
        KotlinFunctionAdapter mapper = new KotlinFunctionAdapter(11, onEventLoaded);
        return toSingle(new SingleFlatMap(event, mapper));
    }
}
