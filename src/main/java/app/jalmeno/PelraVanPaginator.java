/*
 * Holds a BusinessMatchingRepository in a ReactiveRequest wired to the main-thread scheduler and
 * the facade's IO scheduler. The class adds no method, so callers rely on the inherited API and
 * the public repository field.
 */
package app.jalmeno;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.repository.BusinessMatchingRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PelraVanPaginator extends ReactiveRequest {

    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanPaginator(BusinessMatchingRepository businessmatchingrepository, SchedulersFacade schedulersFacade) {
        // The super call casts the facade and reads its IO scheduler before the null checks run. A
        // facade that is not an IoSchedulerProvider fails with ClassCastException first.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(businessmatchingrepository, "_pelraVanRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        pelraVanRepository = businessmatchingrepository;
    }
}
