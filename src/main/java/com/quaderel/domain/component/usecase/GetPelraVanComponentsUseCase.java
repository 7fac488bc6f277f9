/*
 * Fetches the locally stored event together with its components for the given id and maps it,
 * through a mapping function, into a list of component models. The repository is read once per
 * execute call, and the mapped Single is wrapped by the base request class before it is returned.
 */
package com.quaderel.domain.component.usecase;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.events.EventsStorageImpl;

import app.event.domain.EventIdDomainBody;

import com.quaderel.domain.base.SchedulersFacade;

import app.rx.LambdaAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import java.util.List;

import com.quaderel.domain.component.model.ComponentDomainModel;

import com.quaderel.domain.repository.EventsRepository;

import app.scheduling.IoSchedulerProvider;

public final class GetPelraVanComponentsUseCase extends ReactiveRequest {

    public final EventsRepository eventsRepository;

    public GetPelraVanComponentsUseCase(
        SchedulersFacade facade,
        EventsRepository _eventsRepository
    ) {
        // The facade must also be an IoSchedulerProvider, or this cast throws ClassCastException
        // before the repository is stored.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<ComponentDomainModel>> execute(EventIdDomainBody body) {
        // The repository must be an EventsStorageImpl at run time; the cast is checked on each
        // call, not at construction.
        io.reactivex.Single event = ((EventsStorageImpl) this.eventsRepository)
            .getLocalEventWithComponents(body);
        LambdaAdapter mapper = new LambdaAdapter(25, GetPelraVanComponentsFromEventUseCase$execute$1.a);
        // The map result is returned as a typed list without a check, which is why the unchecked
        // warning is suppressed on this method.
        return toSingle(new io.reactivex.internal.operators.single.SingleMap(event, mapper));
    }
}
