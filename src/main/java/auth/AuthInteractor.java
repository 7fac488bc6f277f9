/*
 * Wraps a password change on the auth API manager for reactive callers. The constructor gives
 * ReactiveRequest the main-thread scheduler, the IO scheduler and the value 2. changePassword
 * forwards its three strings to the REST manager and returns that call through the inherited
 * toSingle.
 */
package auth;

import apimanager.AuthApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;

public final class AuthInteractor extends ReactiveRequest {

    public final AuthApiManager authRepository;

    public AuthInteractor(
        SchedulersFacade schedulersFacade,
        AuthApiManager _authRepository
    ) {

        // Java runs this super call before the null checks below, so the IO scheduler is read from
        // schedulersFacade first. The cast throws ClassCastException unless the facade implements
        // IoSchedulerProvider.
        super(
            AndroidSchedulers.mainThread(),
            ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
            2
        );
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.authRepository = _authRepository;
    }

    /** Changes the logged-in user's password; the server checks the old one and the confirmation. */
    public final Single changePassword(String oldPassword, String newPassword, String newPasswordConfirmation) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(newPasswordConfirmation, "newPasswordConfirmation");
        // The cast requires authRepository to be a RestAuthApiManager; any other AuthApiManager
        // throws ClassCastException here.
        return toSingle(((RestAuthApiManager) this.authRepository).changePassword(oldPassword, newPassword, newPasswordConfirmation));
    }
}
