package auth;

import authentication.AuthRepository;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;

/**
 * Use case holding the auth repository. It takes a scheduler from SchedulerProvider and the IO
 * scheduler from the facade.
 */
public final class AuthInteractor extends ReactiveRequest {

    public final AuthRepository authRepository;

    public AuthInteractor(
        SchedulersFacade schedulersFacade,
        AuthRepository _authRepository
    ) {

        // The facade must implement IoSchedulerProvider or this cast throws ClassCastException.
        super(
            pq.c_2.a(),
            ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
            2
        );
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.authRepository = _authRepository;
    }

}
