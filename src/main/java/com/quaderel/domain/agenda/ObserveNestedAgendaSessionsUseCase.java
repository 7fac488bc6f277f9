/*
 * Streams the nested agenda sessions chosen by a request body, merged with the current
 * agenda-session ticket reservations. execute joins the reservation stream of the ticket storage
 * and the nested-session stream of the sessions storage using one fixed combiner. It waits for 100
 * ms of quiet and passes the chain to the inherited scheduleObservable.
 */
package com.quaderel.domain.agenda;

import io.reactivex.Observable;
import app.agenda2.AgendaSessionDomainModel;
import app.agenda2.ObserveNestedAgendaSessionsDomainBody;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.storage.agenda.SessionsStorage;
import com.quaderel.data.storage.ticket.TicketStorage;

import domain.base.ReactiveRequest;

import eventinfo.FunctionWrapper;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.observable.ObservableObserveOn;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.TicketRepository;



/**
 * Observes the nested agenda sessions combined with the agenda session ticket reservations.
 */
public final class ObserveNestedAgendaSessionsUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;
    public final TicketRepository ticketsRepository;

    /** Updates of the two sources closer together than this are passed on as one. */
    private static final long UPDATES_DEBOUNCE_MILLIS = 100L;

    public ObserveNestedAgendaSessionsUseCase(
        SchedulersFacade schedulersFacade,
        SessionsRepository _sessionsRepository,
        TicketRepository ticketsRepository
    ) {
        // super has to run first, so the facade is cast and read before the null checks below. A
        // null facade fails here, and a facade that is not an IoSchedulerProvider throws
        // ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);

        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(ticketsRepository, "ticketsRepository");

        this.sessionsRepository = _sessionsRepository;
        this.ticketsRepository = ticketsRepository;
    }

    public final Observable<List<AgendaSessionDomainModel>> execute(ObserveNestedAgendaSessionsDomainBody body) {
        // combineLatest emits nothing until both sources have emitted once, then emits one
        // combined value for each change of either. With debounce, changes at 0, 40 and 90 ms
        // produce one emission at about 190 ms carrying the last pair, and an error from either
        // source ends the stream.
        return scheduleObservable(
            Observable.combineLatest(
                ((TicketStorage) this.ticketsRepository).observeAgendaSessionTicketReservations(),
                ((SessionsStorage) this.sessionsRepository).observeNestedSessions(body),
                new FunctionWrapper(ObserveNestedAgendaSessionsUseCase$execute$1.a, 5)
            ).debounce(UPDATES_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
        );
    }

}
