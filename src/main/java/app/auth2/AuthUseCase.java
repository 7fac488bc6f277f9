/*
 * Wraps the authentication API manager's password-reminder and magic-link requests as reactive
 * requests. These use the Android main-thread scheduler and the I/O scheduler taken from the
 * schedulers facade. Each public method null-checks its body, casts the stored manager to
 * RestAuthApiManager, calls the matching method and passes the result through the inherited
 * toSingle.
 */
package app.auth2;

import auth.body.SendMagicLinkDomainBody;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import apimanager.AuthApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import io.reactivex.Single;
import com.quaderel.domain.base.SchedulersFacade;

public final class AuthUseCase extends ReactiveRequest {
    /**
     * Typed as AuthApiManager, but both methods cast it to RestAuthApiManager, so any other
     * implementation fails with ClassCastException on first use.
     */
    public final AuthApiManager authRepository;

    public AuthUseCase(SchedulersFacade schedulersFacade, AuthApiManager _authRepository) {
        // The facade must also implement IoSchedulerProvider or this cast throws
        // ClassCastException; the trailing 2 is handed to ReactiveRequest as is.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        this.authRepository = _authRepository;
    }

    /** Asks the server to send a password reminder to the body's e-mail address. */
    public final Single remindPassword(RemindPasswordDomainBody remindPasswordDomainBody) {
        Intrinsics.checkNotNullParameter(remindPasswordDomainBody, "remindPasswordDomainBody");
        return toSingle(((RestAuthApiManager) this.authRepository).remindPassword(remindPasswordDomainBody));
    }

    /** Asks the server to send a one-time login link to the body's e-mail address. */
    public final Single sendMagicLink(SendMagicLinkDomainBody sendMagicLinkDomainBody) {
        Intrinsics.checkNotNullParameter(sendMagicLinkDomainBody, "sendMagicLinkDomainBody");
        return toSingle(((RestAuthApiManager) this.authRepository).sendMagicLink(sendMagicLinkDomainBody));
    }
}
