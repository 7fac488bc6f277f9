/*
 * Fetches the user's events from local storage and then derives the available user tags through
 * two chained flatMap steps. Each step is handed this use case, which gives it the injected
 * current-event use case and REST repository. A step starts only after the previous Single
 * succeeds, and any error skips the remaining steps.
 */
package com.quaderel.domain.settings.editprofile;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.events.EventsStorageImpl;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import app.editprofile.ProfileMappingFunction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;

import io.reactivex.Single;

import com.quaderel.domain.repository.EventsRepository;

import app.rest.repositories.RestDomainRepository;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

public final class GetAvailableUserTagsUseCase extends ReactiveRequest {
    public final EventsRepository eventRepository;
    public final GetCurrentEventUseCase getCurrentEventUseCase;
    public final RestDomainRepository restDomainRepository;

    public GetAvailableUserTagsUseCase(EventsRepository _eventRepository,
            GetCurrentEventUseCase _getCurrentEventUseCase,
            RestDomainRepository _restDomainRepository,
            SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);

        eventRepository = _eventRepository;
        getCurrentEventUseCase = _getCurrentEventUseCase;
        restDomainRepository = _restDomainRepository;
    }


    public final Single execute() {
        // eventRepository must be an EventsStorageImpl, or this cast throws ClassCastException.
        Single myEventsSingle = ((EventsStorageImpl) eventRepository).getMyEvents();

        Single myEventSingle = new SingleFlatMap(myEventsSingle,
                new ProfileMappingFunction(7,new GetAvailableUserTagsUseCase$execute$1(this)));
        // The second step receives whatever the first step's Single emitted, and the value of its
        // own Single is the final result.
        Single tagListSingle = new SingleFlatMap(myEventSingle,
                new ProfileMappingFunction(8,new GetAvailableUserTagsUseCase$execute$2(this)));

        return toSingle(tagListSingle);
    }
}
