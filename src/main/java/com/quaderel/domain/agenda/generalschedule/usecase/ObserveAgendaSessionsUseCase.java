/*
 * Streams the agenda sessions matching an ObserveAgendaSessionsInput, merged with the current
 * agenda-session ticket reservations. execute joins the general-schedule storage stream and the
 * reservation stream through combineLatest and a fixed combiner. It debounces the result by 100 ms
 * and passes it to the inherited scheduleObservable. Both repositories must be the storage classes
 * they are cast to.
 */
package com.quaderel.domain.agenda.generalschedule.usecase;

import io.reactivex.Observable;
import app.agenda4.ObserveAgendaSessionsInput;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.storage.agenda.GeneralScheduleStorage;
import com.quaderel.data.storage.ticket.TicketStorage;

import domain.base.ReactiveRequest;

import eventinfo.FunctionWrapper;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.observable.ObservableObserveOn;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.quaderel.domain.repository.GeneralScheduleRepository;
import com.quaderel.domain.repository.TicketRepository;



/**
 * This use case should return agenda sessions given params.
 */
public final class ObserveAgendaSessionsUseCase extends ReactiveRequest {

    /** Bursts of reservation and session changes closer than this emit only their last result. */
    private static final long UPDATES_DEBOUNCE_MILLIS = 100L;

    public final GeneralScheduleRepository generalScheduleRepository;
    public final TicketRepository ticketsRepository;

    public ObserveAgendaSessionsUseCase(
        SchedulersFacade schedulersFacade,
        GeneralScheduleRepository _generalScheduleRepository,
        TicketRepository ticketsRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);

        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_generalScheduleRepository, "_generalScheduleRepository");
        Intrinsics.checkNotNullParameter(ticketsRepository, "ticketsRepository");

        this.generalScheduleRepository = _generalScheduleRepository;
        this.ticketsRepository = ticketsRepository;
    }

    /**
     * The result is typed List<Object>, so only the combiner sets the element type. combineLatest
     * waits for one value from each source: if reservations emit at 0 ms and sessions at 50 ms, a
     * single list built from both arrives at about 150 ms.
     */
    public final Observable<List<Object>> execute(ObserveAgendaSessionsInput body) {
        return scheduleObservable(
            Observable.combineLatest(
                ((TicketStorage) this.ticketsRepository).observeAgendaSessionTicketReservations(),
                ((GeneralScheduleStorage) this.generalScheduleRepository).observeAgendaSessions(body),
                new FunctionWrapper(ObserveAgendaSessionsUseCase$execute$1.a, 7)
            ).debounce(UPDATES_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
        );
    }
}
