package app.jalmeno;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.repository.BusinessMatchingRepository;

import threading.Schedulers;

/**
 * Business matching request on the I/O scheduler with results on the main thread; it passes 2 to
 * the base like the paginator.
 */
public final class PelraVanPageLoader extends ReactiveRequest {

    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanPageLoader(BusinessMatchingRepository businessmatchingrepository, SchedulersFacade schedulersFacade) {
        Intrinsics.checkNotNullParameter(businessmatchingrepository, "_pelraVanRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // The facade must implement IoSchedulerProvider, otherwise construction fails with
        // ClassCastException.
        super(Schedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        pelraVanRepository = businessmatchingrepository;
    }
}
