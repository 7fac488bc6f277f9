/*
 * Reads an event's resource components from local event storage and resolves them into resources
 * through the resources repository. flatMap links the two, so getResourcesFromComponents runs only
 * once the local list arrives, and a failed lookup passes its error on unchanged. The chain goes
 * through toSingle of the ReactiveRequest base, set up with the main-thread and IO schedulers.
 */
package com.quaderel.domain.resources;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.events.EventsStorageImpl;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.functions.Function1;

import app.event.domain.EventIdDomainBody;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import io.reactivex.internal.operators.single.SingleFlatMap;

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
        // The facade must implement IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);

        eventsRepository = _eventsRepository;
        resourcesRepository = _resourcesRepository;
    }

    public final Single execute(EventIdDomainBody argument) {
        // eventsRepository must be an EventsStorageImpl, or this cast throws ClassCastException.
        Single eventResourceSingle = ((EventsStorageImpl) eventsRepository).getLocalResourceComponents(argument);
        // The component list is passed as it is, with no wrapping input type, and the Single from
        // getResourcesFromComponents supplies the final value.
        Single resourceSingle = new SingleFlatMap(eventResourceSingle,
                new KotlinFunctionAdapter(9, (Function1<List<ComponentDomainModel>, Single>) components ->
                        resourcesRepository.getResourcesFromComponents(components)));

        return toSingle(resourceSingle);
    }
}
