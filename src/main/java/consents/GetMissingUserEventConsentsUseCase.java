/*
 * Runs one REST request. query passes the event body to the auth API manager and hands the
 * resulting stream to the base class's toSingle, using the schedulers given to the super
 * constructor.
 */
package consents;

import apimanager.AuthApiManager;
import app.event.domain.EventIdDomainBody;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.domain.base.SchedulersFacade;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Asks the server which of the event's consents the user has not answered yet. */
public final class GetMissingUserEventConsentsUseCase extends ReactiveRequest {

    public final AuthApiManager authApiManager;

    public GetMissingUserEventConsentsUseCase(AuthApiManager _authApiManager, SchedulersFacade schedulersFacade) {
        // The main thread and the facade's IO scheduler go to the base class. Because super runs
        // first, a null or non-IoSchedulerProvider facade fails at this cast before the checks
        // below.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_authApiManager, "_authApiManager");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.authApiManager = _authApiManager;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<Object>> query(EventIdDomainBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // authApiManager must be a RestAuthApiManager, or this cast throws ClassCastException.
        return toSingle(((RestAuthApiManager) this.authApiManager).getMissingUserEventConsents(body));
    }
}
