/*
 * Wraps a BusinessMatchingRepository in a ReactiveRequest on the main-thread and IO schedulers. No
 * method is added here; work goes through what ReactiveRequest provides and the public repository
 * field.
 */
package app.jalmeno;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.repository.BusinessMatchingRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PelraVanRefresher extends ReactiveRequest {

    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanRefresher(BusinessMatchingRepository businessmatchingrepository, SchedulersFacade schedulersFacade) {
        // Passes 0, where PelraVanPageLoader and PelraVanPaginator pass 2. The value reaches
        // ReactiveRequest unchanged.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(businessmatchingrepository, "_pelraVanRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        pelraVanRepository = businessmatchingrepository;
    }
}
