/*
 * Loads meetings starting from an event id. Local components for domainBody.eventId are read from
 * the events repository and flat-mapped through a step object that receives this instance. The
 * value of that step's Single is then mapped by a second, shared function object. An error at any
 * stage skips the later stages and fails the returned Single.
 */
package com.quaderel.domain.pelravan.usecase;

import io.reactivex.Single;
import domain.base.ReactiveRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import pelravan.IndexedFunctionAdapter;



import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import app.pelravan.LoadPelraVanMeetingsFromEventDomainBody;

import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.repository.EventsRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class LoadPelraVanMeetingsFromEventUseCase extends ReactiveRequest {

    public final EventsRepository eventsRepository;
    public final BusinessMatchingRepository pelraVanRepository;
    /**
     * A use case, not a repository; the first step can reach it through the instance it is given.
     */
    public final LoadPelraVanMeetingsUseCase loadPelraVanMeetingsUseCase;

    public LoadPelraVanMeetingsFromEventUseCase(EventsRepository _eventsRepository,
                                                        BusinessMatchingRepository _pelraVanRepository,
                                                        LoadPelraVanMeetingsUseCase _loadPelraVanMeetingsUseCase,
                                                        SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.getIoScheduler(), 2);

        this.eventsRepository = _eventsRepository;
        this.pelraVanRepository = _pelraVanRepository;
        this.loadPelraVanMeetingsUseCase = _loadPelraVanMeetingsUseCase;
    }

    public final Single<Object> execute(LoadPelraVanMeetingsFromEventDomainBody domainBody) {
        IndexedFunctionAdapter transform = new IndexedFunctionAdapter(6, new LoadPelraVanMeetingsFromEventUseCase$execute$1(this));

        // Order matters: the map runs only after the flat-mapped Single emits, so the second
        // function sees the step's output, not the raw components. Only eventId is read from
        // domainBody.
        return toSingle(new SingleMap(new SingleFlatMap(eventsRepository.getLocalPelraVanComponents(domainBody.eventId), transform),
            new IndexedFunctionAdapter(7, LoadPelraVanMeetingsFromEventUseCase$execute$2.a)));
    }
}
