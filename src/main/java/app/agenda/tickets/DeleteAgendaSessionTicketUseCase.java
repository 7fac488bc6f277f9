/*
 * Runs the removal of a session ticket as a reactive request on the same scheduler pair as the
 * purchase use case. execute forwards the delete body to the repository's deleteSessionTicket and
 * wraps the result with toSingle from ReactiveRequest.
 */
package app.agenda.tickets;

import domain.base.ReactiveRequest;
import io.reactivex.Single;
import com.quaderel.data.storage.agenda.SessionsStorage;
import app.scheduling.IoSchedulerProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class DeleteAgendaSessionTicketUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;

    public DeleteAgendaSessionTicketUseCase(SchedulersFacade schedulersFacade, SessionsRepository sessionsRepository) {
        // The cast to IoSchedulerProvider runs before either null check. A wrong facade type
        // throws ClassCastException, and a null facade throws from the method call instead.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.sessionsRepository = sessionsRepository;
    }

    /** Gives the session's ticket back on the server and removes it locally. */
    public final Single<Object> execute(DeleteAgendaSessionTicketDomainBody body) {
        // This works only if the injected repository is a SessionsStorage; otherwise the cast
        // throws.
        return toSingle(((SessionsStorage) this.sessionsRepository).deleteSessionTicket(body));
    }
}
