package auth.body;

import app.scheduling.IoSchedulerProvider;
import common.Checks;
import domain.base.ReactiveRequest;
import reactive.MainSchedulers;
import repository.AuthApiManager;
import com.quaderel.domain.base.SchedulersFacade;

/**
 * Auth use case that runs its work on the IO scheduler and delivers results on the main scheduler.
 */
public final class AuthUseCase extends ReactiveRequest {
    public final AuthApiManager authRepository;

    public AuthUseCase(SchedulersFacade schedulersFacade, AuthApiManager authApiManager) {
        Checks.checkNotNullParameter(authApiManager, "_authRepository");
        Checks.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        // The cast fails with ClassCastException when the facade does not also implement
        // IoSchedulerProvider.
        super(MainSchedulers.getMainScheduler(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.authRepository = authApiManager;
    }
}
