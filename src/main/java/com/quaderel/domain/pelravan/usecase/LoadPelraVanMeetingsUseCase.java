/*
 * Loads meetings for a request body in two stages. The Single from loadMeetings is flat-mapped
 * through a step object built from this instance. The emitted value is then mapped by a static
 * function object that carries no per-call state. The result is a raw Single, and the from-event
 * use case in this package holds an instance of this class.
 */
package com.quaderel.domain.pelravan.usecase;

import domain.base.ReactiveRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import pelravan.IndexedFunctionAdapter;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;



import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.Single;

import app.pelravan.LoadPelraVanMeetingsDomainBody;

import reminders.BusinessMatchingReminderRepository;

import com.quaderel.domain.repository.BusinessMatchingRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class LoadPelraVanMeetingsUseCase extends ReactiveRequest {

    public final BusinessMatchingRepository pelraVanRepository;
    public final BusinessMatchingReminderRepository pelraVanReminderRepository;
    /**
     * Held for the first step; the second stage cannot reach this instance because it is a shared
     * static object.
     */
    public final GetCurrentEventUseCase getCurrentEventUseCase;

    public LoadPelraVanMeetingsUseCase(BusinessMatchingRepository _pelraVanRepository,
                                               BusinessMatchingReminderRepository _pelraVanReminderRepository,
                                               GetCurrentEventUseCase _getCurrentEventUseCase,
                                               SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.getIoScheduler(), 2);

        this.pelraVanRepository = _pelraVanRepository;
        this.pelraVanReminderRepository = _pelraVanReminderRepository;
        this.getCurrentEventUseCase = _getCurrentEventUseCase;
    }

    public final Single execute(LoadPelraVanMeetingsDomainBody domainBody) {
        IndexedFunctionAdapter transform = new IndexedFunctionAdapter(8, new LoadPelraVanMeetingsUseCase$execute$1(this));

        // Errors from loadMeetings or from the first step bypass the final map, and a throw inside
        // the map also fails the result.
        return toSingle(new SingleMap(new SingleFlatMap(pelraVanRepository.loadMeetings(domainBody), transform),
            new IndexedFunctionAdapter(9, LoadPelraVanMeetingsUseCase$execute$2.a)));
    }
}
