/*
 * Runs a ticket purchase as a reactive request. The constructor hands ReactiveRequest the Android
 * main-thread scheduler and the IO scheduler taken from the facade. execute passes the body to the
 * repository and wraps the result through the base class's toSingle.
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

public final class BuyAgendaSessionTicketUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;

    public BuyAgendaSessionTicketUseCase(SchedulersFacade schedulersFacade, SessionsRepository sessionsRepository) {
        // The facade is cast to IoSchedulerProvider before the null checks run. A facade of
        // another type throws ClassCastException, and a null facade fails on the getIoScheduler
        // call rather than with the named check.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.sessionsRepository = sessionsRepository;
    }

    /** Buys the session's ticket on the server and stores it. */
    public final Single<Object> execute(BuyAgendaSessionTicketDomainBody body) {
        // The repository must be a SessionsStorage; any other implementation throws
        // ClassCastException here.
        return toSingle(((SessionsStorage) this.sessionsRepository).buySessionTicket(body));
    }
}
