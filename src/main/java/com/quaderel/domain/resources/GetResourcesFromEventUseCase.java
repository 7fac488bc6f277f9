package com.quaderel.domain.resources;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.events.EventsStorageImpl;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.functions.Function1;

import app.event.domain.EventIdDomainBody;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import io.reactivex.internal.operators.single.c_2;

import io.reactivex.Single;

import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.ResourcesRepository;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

public final class GetResourcesFromEventUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;
    public final ResourcesRepository resourcesRepository;

    public GetResourcesFromEventUseCase(SchedulersFacade facade,
            EventsRepository _eventsRepository,
            ResourcesRepository _resourcesRepository) {
        // The facade must be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);

        eventsRepository = _eventsRepository;
        resourcesRepository = _resourcesRepository;
    }

    public final Single execute(EventIdDomainBody argument) {
        // eventsRepository must be an EventsStorageImpl, or this cast throws ClassCastException.
        c_2 eventResourceSingle = ((EventsStorageImpl) eventsRepository).getLocalResourceComponents(argument);
        // The callback gets this rather than the argument, so resourcesRepository is reachable
        // from it.
        c_2 resourceSingle = new c_2(eventResourceSingle,
                new KotlinFunctionAdapter(9, (Function1<List<ComponentDomainModel>, c_2>) components ->
                        resourcesRepository.getResourcesFromComponents(components)), 0);

        return toSingle(resourceSingle);
    }
}
