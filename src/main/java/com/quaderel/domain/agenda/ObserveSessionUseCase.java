/*
 * Streams one agenda session, picked by the id in a GetSessionDomainBody, merged with the current
 * agenda-session ticket reservations. execute joins the reservation stream and the single-session
 * stream with combineLatest and a fixed combiner. It drops all but the last result of any burst
 * closer together than 100 ms and hands the chain to the inherited scheduleObservable.
 */
package com.quaderel.domain.agenda;

import io.reactivex.Observable;
import app.agenda2.AgendaSessionDomainModel;
import app.agenda2.GetSessionDomainBody;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.storage.agenda.SessionsStorage;
import com.quaderel.data.storage.ticket.TicketStorage;

import domain.base.ReactiveRequest;

import eventinfo.FunctionWrapper;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.observable.ObservableObserveOn;

import java.util.concurrent.TimeUnit;

import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.TicketRepository;



public final class ObserveSessionUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;
    public final TicketRepository ticketsRepository;

    /** Updates of the two sources closer together than this are passed on as one. */
    private static final long UPDATES_DEBOUNCE_MILLIS = 100L;

    public ObserveSessionUseCase(
        SchedulersFacade facade,
        SessionsRepository _sessionsRepository,
        TicketRepository ticketsRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 0);

        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(ticketsRepository, "ticketsRepository");

        this.sessionsRepository = _sessionsRepository;
        this.ticketsRepository = ticketsRepository;
    }

    /**
     * body.sessionId is read when execute is called, so a null body throws at once rather than
     * through the returned Observable.
     */
    public final Observable<AgendaSessionDomainModel> execute(GetSessionDomainBody body) {
        // Nothing is emitted until both the reservations and the session have produced a value.
        // After that, a reservation change alone is enough to emit again with the last known
        // session.
        return scheduleObservable(
            Observable.combineLatest(
                ((TicketStorage) this.ticketsRepository).observeAgendaSessionTicketReservations(),
                ((SessionsStorage) this.sessionsRepository).observeSession(body.sessionId),
                new FunctionWrapper(ObserveSessionUseCase$execute$1.a, 6)
            ).debounce(UPDATES_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
        );
    }

}
