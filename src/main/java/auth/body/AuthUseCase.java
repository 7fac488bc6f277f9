/*
 * Passes the Android main-thread scheduler and the I/O scheduler taken from the scheduler facade
 * to the reactive request base, and keeps the authentication API manager for later requests.
 */
package auth.body;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import apimanager.AuthApiManager;
import com.quaderel.domain.base.SchedulersFacade;

public final class AuthUseCase extends ReactiveRequest {
    public final AuthApiManager authRepository;

    public AuthUseCase(SchedulersFacade schedulersFacade, AuthApiManager authApiManager) {
        // The super call runs before the null checks below and casts the facade, so the facade
        // must also implement IoSchedulerProvider.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(authApiManager, "_authRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.authRepository = authApiManager;
    }
}
