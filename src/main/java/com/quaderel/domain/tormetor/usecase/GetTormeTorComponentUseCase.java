/*
 * Looks up an event's TormeTor components in local event storage and turns that list into an
 * optional single component. The flatMap step that does this is given both this use case and the
 * event argument. The resulting Single, typed as a BannerOptional of ComponentDomainModel, goes
 * through toSingle of the ReactiveRequest base.
 */
package com.quaderel.domain.tormetor.usecase;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.events.EventsStorageImpl;

import app.event.domain.EventIdDomainBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;

import lead.scan.ResultMapper;

import io.reactivex.Single;

import optional.BannerOptional;

import com.quaderel.domain.component.model.ComponentDomainModel;

import com.quaderel.domain.repository.EventsRepository;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

public final class GetTormeTorComponentUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    public GetTormeTorComponentUseCase(SchedulersFacade schedulersFacade, EventsRepository _eventsRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        eventsRepository = _eventsRepository;
    }

    /**
     * The raw Single from the chain is returned under the generic type without a check, so a wrong
     * element type shows up only where the value is used.
     */
    @SuppressWarnings("unchecked")
    public final Single<BannerOptional<ComponentDomainModel>> execute(EventIdDomainBody argument) {
        // eventsRepository must be an EventsStorageImpl, or this cast throws ClassCastException.
        Single componentListSingle = ((EventsStorageImpl) eventsRepository).getLocalTormeTorComponents(argument);
        // The component list reaches the mapper only when the lookup succeeds, and the step also
        // receives the same event argument.
        Single componentSingle = new SingleFlatMap(componentListSingle,
                new ResultMapper(1, new GetTormeTorComponentUseCase$execute$1(this, argument)));

        return toSingle(componentSingle);
    }
}
