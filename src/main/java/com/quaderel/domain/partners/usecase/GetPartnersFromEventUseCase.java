/*
 * Loads an event's partner components from local event storage and then asks the partners
 * repository for the partners built from that list. The two Singles are chained by flatMap, so the
 * partners call starts only after the local lookup succeeds, and an error from the lookup ends the
 * chain without calling getPartners. The result goes through toSingle of the ReactiveRequest base,
 * which was given the main-thread and IO schedulers.
 */
package com.quaderel.domain.partners.usecase;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.events.EventsStorageImpl;
import app.partners2.GetPartnersInput;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.functions.Function1;

import app.event.domain.EventIdDomainBody;

import app.domain.eventcomponents.KotlinFunctionAdapter;

import io.reactivex.internal.operators.single.SingleFlatMap;

import io.reactivex.Single;

import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.repository.PartnersRepository;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

public final class GetPartnersFromEventUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;
    public final PartnersRepository partnersRepository;

    public GetPartnersFromEventUseCase(SchedulersFacade facade,
            EventsRepository _eventsRepository,
            PartnersRepository _partnersRepository) {
        // The facade must implement IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);

        eventsRepository = _eventsRepository;
        partnersRepository = _partnersRepository;
    }

    public final Single execute(EventIdDomainBody argument) {
        // eventsRepository must be an EventsStorageImpl, or this cast throws ClassCastException.
        Single eventPartnerSingle = ((EventsStorageImpl) eventsRepository).getLocalPartnerComponents(argument);
        // Each component list from the lookup is wrapped in a GetPartnersInput, and the Single
        // returned by getPartners becomes the result of the whole chain.
        Single partnerSingle = new SingleFlatMap(eventPartnerSingle,
                new KotlinFunctionAdapter(8, (Function1<List<ComponentDomainModel>, Single>) components ->
                        partnersRepository.getPartners(new GetPartnersInput(components))));

        return toSingle(partnerSingle);
    }
}
