/*
 * Answers for the current event: the current event id is read from preferences and, when one is
 * set, that event is loaded locally with its components and mapped through a function to the
 * result. With no current event, the answer is false at once. Both repositories are read on each
 * execute call.
 */
package com.quaderel.domain.component.usecase;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.events.EventsStorageImpl;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import app.event.domain.EventIdDomainBody;

import com.quaderel.domain.base.SchedulersFacade;

import app.storage.AppPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.storage.StorageRepository;

import app.scheduling.IoSchedulerProvider;

public final class ShouldShowAvailabilityUseCase extends ReactiveRequest {

    public final StorageRepository storageRepository;

    public final EventsRepository eventsRepository;

    public ShouldShowAvailabilityUseCase(
        SchedulersFacade facade,
        StorageRepository _storageRepository,
        EventsRepository _eventsRepository
    ) {
        // The facade must also be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 3);
        this.storageRepository = _storageRepository;
        this.eventsRepository = _eventsRepository;
    }

    public final Single execute() {
        // storageRepository must be an AppPreferences at run time; the id comes back as an Integer
        // that may be null when no event is selected.
        Integer currentEventId = ((AppPreferences) this.storageRepository).getCurrentEventId();
        Single c;
        if (currentEventId != null) {
            io.reactivex.Single event = ((EventsStorageImpl) this.eventsRepository)
                .getLocalEventWithComponents(new EventIdDomainBody(currentEventId));
            KotlinFunctionAdapter mapper = new KotlinFunctionAdapter(1, ShouldShowAvailabilityUseCase$execute$1.a);
            // Only this branch goes through the base class's toSingle; the false branch below is a
            // plain Single.just, not wrapped.
            c = toSingle(new io.reactivex.internal.operators.single.SingleMap(event, mapper));
        } else {
            c = Single.just(Boolean.FALSE);
        }
        return c;
    }
}
