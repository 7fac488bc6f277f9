package checkin;

import app.scheduling.IoSchedulerProvider;
import checkinrepo.CheckInRepository;
import checks.NullSafety;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import threading.DefaultSchedulers;

/**
 * Same setup as CheckInUseCase: default scheduler, IO scheduler, and 2 as the last ReactiveRequest
 * argument.
 */
public final class CheckInStateUseCase extends ReactiveRequest {

    public final CheckInRepository checkInRepository;

    public CheckInStateUseCase(CheckInRepository _checkInRepository, SchedulersFacade schedulersFacade) {
        // Because of the scheduler lookup, a null facade throws there before
        // requireNonNullParameter can report it.
        super(DefaultSchedulers.defaultScheduler(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        NullSafety.requireNonNullParameter(_checkInRepository, "_checkInRepository");
        NullSafety.requireNonNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }
}
