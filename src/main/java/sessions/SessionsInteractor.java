package sessions;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SessionsRepository;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;

/**
 * Use case whose constructor takes a scheduler from SchedulerProvider and the IO scheduler from
 * the facade, then keeps the sessions repository for its requests.
 */
public final class SessionsInteractor extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;

    public SessionsInteractor(
        SchedulersFacade schedulersFacade,
        SessionsRepository _sessionsRepository
    ) {

        // The facade must also implement IoSchedulerProvider, or this cast throws
        // ClassCastException.
        super(
            pq.c_2.a(),
            ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
            0
        );
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.sessionsRepository = _sessionsRepository;
    }

}
