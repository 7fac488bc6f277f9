package app.agenda.tickets;

import domain.base.ReactiveRequest;
import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import threading.SchedulerProvider;

/**
 * The 2 passed to the base request is kept in step with the delete ticket use case, which passes
 * the same value.
 */
public final class BuyAgendaSessionTicketUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;

    public BuyAgendaSessionTicketUseCase(SchedulersFacade schedulersFacade, SessionsRepository sessionsRepository) {
        // Both dependencies must be non-null; the checks run before super so a null fails fast.
        Intrinsics.checkNotNullParameter(sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        super(SchedulerProvider.getScheduler(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.sessionsRepository = sessionsRepository;
    }
}
