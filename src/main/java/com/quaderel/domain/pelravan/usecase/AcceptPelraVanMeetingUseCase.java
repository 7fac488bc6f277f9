/*
 * Accepts a meeting and returns a raw Single. The result of acceptMeeting is flat-mapped through a
 * step object built from this instance, so the final value comes from the Single that step
 * produces. If acceptMeeting fails, the step is skipped and the error passes through.
 */
package com.quaderel.domain.pelravan.usecase;

import domain.base.ReactiveRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import pelravan.IndexedFunctionAdapter;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;



import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;

import app.pelravan.AcceptPelraVanMeetingDomainBody;

import reminders.BusinessMatchingReminderRepository;

import com.quaderel.domain.repository.BusinessMatchingRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class AcceptPelraVanMeetingUseCase extends ReactiveRequest {

    /**
     * These fields are public and final; the step reaches them through the instance passed to it,
     * so changing their types also affects the step.
     */
    public final BusinessMatchingRepository pelraVanRepository;
    public final BusinessMatchingReminderRepository pelraVanReminderRepository;
    public final GetCurrentEventUseCase getCurrentEventUseCase;

    public AcceptPelraVanMeetingUseCase(BusinessMatchingRepository _pelraVanRepository,
                                                BusinessMatchingReminderRepository _pelraVanReminderRepository,
                                                GetCurrentEventUseCase _getCurrentEventUseCase,
                                                SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.getIoScheduler(), 2);

        this.pelraVanRepository = _pelraVanRepository;
        this.pelraVanReminderRepository = _pelraVanReminderRepository;
        this.getCurrentEventUseCase = _getCurrentEventUseCase;
    }

    public final Single execute(AcceptPelraVanMeetingDomainBody domainBody) {
        // The step's Single, not this line, decides the value emitted; the step receives no
        // domainBody, only this instance.
        IndexedFunctionAdapter returnTrue = new IndexedFunctionAdapter(4, new AcceptPelraVanMeetingUseCase$execute$1(this));

        return toSingle(new SingleFlatMap(pelraVanRepository.acceptMeeting(domainBody), returnTrue));
    }
}
