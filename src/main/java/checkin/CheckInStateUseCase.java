package checkin;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.CheckInDataSource;
import checks.NullChecks;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import threading.DefaultSchedulers;

/**
 * Same setup as CheckInUseCase: default scheduler, IO scheduler, and 2 as the last ReactiveRequest
 * argument.
 */
public final class CheckInStateUseCase extends ReactiveRequest {

    public final CheckInDataSource checkInRepository;

    public CheckInStateUseCase(CheckInDataSource _checkInRepository, SchedulersFacade schedulersFacade) {
        // Because of the scheduler lookup, a null facade throws there before
        // requireNonNullParameter can report it.
        super(DefaultSchedulers.io(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        NullChecks.checkNotNullParameter(_checkInRepository, "_checkInRepository");
        NullChecks.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }
}
