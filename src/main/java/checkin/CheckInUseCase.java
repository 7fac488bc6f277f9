package checkin;

import app.scheduling.IoSchedulerProvider;
import checkinrepo.CheckInRepository;
import checks.NullSafety;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import threading.DefaultSchedulers;

/**
 * Holds only the repository and scheduler setup. The trailing 2 is the same value the other use
 * cases pass to ReactiveRequest.
 */
public final class CheckInUseCase extends ReactiveRequest {

    public final CheckInRepository checkInRepository;

    public CheckInUseCase(CheckInRepository _checkInRepository, SchedulersFacade schedulersFacade) {
        // The facade is dereferenced for the IO scheduler before it is null-checked.
        super(DefaultSchedulers.defaultScheduler(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        NullSafety.requireNonNullParameter(_checkInRepository, "_checkInRepository");
        NullSafety.requireNonNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }
}
