/*
 * Deletes a meeting and reports a Boolean. The repository's deleteMeeting Single is wrapped so
 * that, on success, a step object built from this instance and the body runs as a side effect. The
 * value deleteMeeting emits reaches the caller unchanged, and the step does not run when the
 * delete fails.
 */
package com.quaderel.domain.pelravan.usecase;

import io.reactivex.Single;
import domain.base.ReactiveRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import pelravan.IndexedFunctionAdapter;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;


import app.pelravan.DeletePelraVanMeetingDomainBody;


import reminders.BusinessMatchingReminderRepository;

import com.quaderel.domain.repository.BusinessMatchingRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class DeletePelraVanMeetingUseCase extends ReactiveRequest {

    public final BusinessMatchingRepository pelraVanRepository;
    public final BusinessMatchingReminderRepository pelraVanReminderRepository;

    public DeletePelraVanMeetingUseCase(BusinessMatchingRepository _pelraVanRepository,
                                                BusinessMatchingReminderRepository _pelraVanReminderRepository,
                                                SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.getIoScheduler(), 2);

        this.pelraVanRepository = _pelraVanRepository;
        this.pelraVanReminderRepository = _pelraVanReminderRepository;
    }

    public final Single<Boolean> execute(DeletePelraVanMeetingDomainBody domainBody) {
        IndexedFunctionAdapter returnTrue = new IndexedFunctionAdapter(5, new DeletePelraVanMeetingUseCase$execute$1(this, domainBody));

        // doOnSuccess cannot replace the emitted value; if the step throws, the returned Single
        // fails even though the delete itself succeeded.
        return toSingle(new SingleDoOnSuccess(pelraVanRepository.deleteMeeting(domainBody), returnTrue));
    }
}
