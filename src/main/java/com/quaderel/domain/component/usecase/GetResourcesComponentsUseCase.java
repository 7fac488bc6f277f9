/*
 * Loads the locally stored event with its components for the given id and maps it through a
 * mapping function, returning the result as an untyped Single wrapped by the base request class.
 */
package com.quaderel.domain.component.usecase;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.events.EventsStorageImpl;

import app.event.domain.EventIdDomainBody;

import com.quaderel.domain.base.SchedulersFacade;

import app.rx.LambdaAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import com.quaderel.domain.repository.EventsRepository;

import app.scheduling.IoSchedulerProvider;

public final class GetResourcesComponentsUseCase extends ReactiveRequest {

    public final EventsRepository eventsRepository;

    public GetResourcesComponentsUseCase(
        SchedulersFacade facade,
        EventsRepository _eventsRepository
    ) {
        // The facade must also be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.eventsRepository = _eventsRepository;
    }

    public final Single execute(EventIdDomainBody body) {
        io.reactivex.Single event = ((EventsStorageImpl) this.eventsRepository)
            .getLocalEventWithComponents(body);
        // Same flow as the component-list use case beside it, but with a different mapping
        // function; the Single is raw, so the item type is not checked here.
        LambdaAdapter mapper = new LambdaAdapter(26, GetResourcesComponentsFromEventUseCase$execute$1.a);
        return toSingle(new io.reactivex.internal.operators.single.SingleMap(event, mapper));
    }
}
