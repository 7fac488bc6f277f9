/*
 * Keeps a BusinessMatchingRepository inside a ReactiveRequest bound to the Android main-thread
 * scheduler and the facade's IO scheduler. It declares no request method of its own, so any work
 * goes through ReactiveRequest or the public repository field.
 */
package app.jalmeno;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.repository.BusinessMatchingRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PelraVanPageLoader extends ReactiveRequest {

    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanPageLoader(BusinessMatchingRepository businessmatchingrepository, SchedulersFacade schedulersFacade) {
        // Passes 2, as PelraVanPaginator does, while PelraVanRefresher passes 0. The facade is
        // cast to IoSchedulerProvider before the null checks below.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(businessmatchingrepository, "_pelraVanRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        pelraVanRepository = businessmatchingrepository;
    }
}
