package register;

import app.scheduling.IoSchedulerProvider;
import checks.NullSafety;
import domain.base.ReactiveRequest;
import repo.AuthApiManager;
import com.quaderel.domain.base.SchedulersFacade;
import threading.DefaultSchedulers;

/**
 * Constructor takes the facade first, unlike the check-in use cases, which take the repository
 * first.
 */
public final class AuthUseCase extends ReactiveRequest {

    public final AuthApiManager authRepository;

    public AuthUseCase(SchedulersFacade schedulersFacade, AuthApiManager _authRepository) {
        // The facade is cast and used for the IO scheduler before either null check runs.
        super(DefaultSchedulers.defaultScheduler(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        NullSafety.requireNonNullParameter(_authRepository, "_authRepository");
        NullSafety.requireNonNullParameter(schedulersFacade, "schedulersFacade");
        this.authRepository = _authRepository;
    }
}
