package checkin;

import app.scheduling.IoSchedulerProvider;
import checkinrepo.CheckInRepository;
import checks.NullSafety;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import threading.DefaultSchedulers;

/**
 * The only check-in use case that passes 1 instead of 2 as the last ReactiveRequest argument; keep
 * it distinct when copying setup code.
 */
public final class CheckInSingleThreadUseCase extends ReactiveRequest {

    public final CheckInRepository checkInRepository;

    public CheckInSingleThreadUseCase(CheckInRepository _checkInRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast and used before its null check runs.
        super(DefaultSchedulers.defaultScheduler(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 1);
        NullSafety.requireNonNullParameter(_checkInRepository, "_checkInRepository");
        NullSafety.requireNonNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }
}
