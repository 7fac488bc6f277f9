package checkin;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.CheckInDataSource;
import checks.NullChecks;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import threading.DefaultSchedulers;

/**
 * Holds only the repository and scheduler setup. The trailing 2 is the same value the other use
 * cases pass to ReactiveRequest.
 */
public final class CheckInUseCase extends ReactiveRequest {

    public final CheckInDataSource checkInRepository;

    public CheckInUseCase(CheckInDataSource _checkInRepository, SchedulersFacade schedulersFacade) {
        // The facade is dereferenced for the IO scheduler before it is null-checked.
        super(DefaultSchedulers.io(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        NullChecks.checkNotNullParameter(_checkInRepository, "_checkInRepository");
        NullChecks.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }
}
