package app.editprofile;

import repository.CommonDataRepository;

import io.reactivex.schedulers.Schedulers;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

import domain.base.ReactiveRequest;

import kotlin.jvm.internal.Intrinsics;

public final class CommonDataFlow extends ReactiveRequest {

    public final CommonDataRepository commonDataRepository;

    public CommonDataFlow(SchedulersFacade schedulersFacade, CommonDataRepository commonDataRepository) {
        // The facade must also implement IoSchedulerProvider, or this cast throws
        // ClassCastException. The value 3 goes to the base class along with both schedulers.
        super(Schedulers.io(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);

        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(commonDataRepository, "commonDataRepository");
        this.commonDataRepository = commonDataRepository;
    }

}
