/*
 * Asks the authentication API to resend an account's confirmation e-mail and returns the response
 * as a Single. The call goes through the inherited toSingle of ReactiveRequest, which holds the
 * main-thread and I/O schedulers.
 */
package register;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import apimanager.AuthApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import io.reactivex.Single;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AuthUseCase extends ReactiveRequest {

    public final AuthApiManager authRepository;

    public AuthUseCase(SchedulersFacade schedulersFacade, AuthApiManager _authRepository) {
        // The facade is cast to IoSchedulerProvider before either null check runs. A facade of
        // another type throws ClassCastException here.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.authRepository = _authRepository;
    }

    /** Asks the server to send the account's confirmation e-mail again. */
    public final Single resendEmailConfirmation(ResendEmailConfirmationDomainBody resendEmailConfirmationDomainBody) {
        // A null body fails here with a named-parameter error before the cast of the repository.
        Intrinsics.checkNotNullParameter(resendEmailConfirmationDomainBody, "resendEmailConfirmationDomainBody");
        // The repository must be a RestAuthApiManager, or this cast throws ClassCastException at
        // call time.
        return toSingle(((RestAuthApiManager) this.authRepository).resendEmailConfirmation(resendEmailConfirmationDomainBody));
    }
}
