/*
 * Takes a selection request, wraps it in a Single and flat-maps it through a generated lambda that
 * captures this use case. Through that instance the lambda can reach the authorization and storage
 * repositories and the schedule, buy-ticket and delete-ticket use cases held in the fields. The
 * inner Single that the lambda returns becomes the result, and the whole chain goes through
 * applySchedulers from the base class. All five collaborators are set in the constructor and never
 * reassigned, since the fields are final.
 */
package com.quaderel.domain.agenda.ticket;

import io.reactivex.Single;
import app.scheduling.IoSchedulerProvider;
import app.rx.LambdaAdapter;

import domain.base.ReactiveRequest;

import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;

import kotlin.jvm.internal.Intrinsics;
import repository.AuthorizationRepository;
import com.quaderel.domain.storage.StorageRepository;


import app.agenda.tickets.BuyAgendaSessionTicketUseCase;
import app.agenda.tickets.DeleteAgendaSessionTicketUseCase;
import app.agenda.tickets.HandleAgendaSessionSelectionDomainBody;

public final class HandleAgendaSessionSelectionUseCase extends ReactiveRequest {

    /**
     * These fields are read only through the execute lambda, which receives this instance; nothing
     * else in this class uses them after construction.
     */
    public final AuthorizationRepository authorizationRepository;
    public final StorageRepository storageRepository;
    public final ChangeMyScheduleUseCase changeMyScheduleUseCase;
    public final BuyAgendaSessionTicketUseCase buyAgendaSessionTicketUseCase;
    public final DeleteAgendaSessionTicketUseCase deleteAgendaSessionTicketUseCase;

    public HandleAgendaSessionSelectionUseCase(StorageRepository _storageRepository,
                                               AuthorizationRepository _authorizationRepository,
                                               ChangeMyScheduleUseCase _changeMyScheduleUseCase,
                                               BuyAgendaSessionTicketUseCase _buyAgendaSessionTicketUseCase,
                                               DeleteAgendaSessionTicketUseCase _deleteAgendaSessionTicketUseCase,
                                               SchedulersFacade facade) {
        // The IO scheduler comes from casting the facade to IoSchedulerProvider, and the facade is
        // checked for null only after this call, so a null facade fails here first.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        Intrinsics.checkNotNullParameter(_changeMyScheduleUseCase, "_changeMyScheduleUseCase");
        Intrinsics.checkNotNullParameter(_buyAgendaSessionTicketUseCase, "_buyAgendaSessionTicketUseCase");
        Intrinsics.checkNotNullParameter(_deleteAgendaSessionTicketUseCase, "_deleteAgendaSessionTicketUseCase");
        Intrinsics.checkNotNullParameter(facade, "facade");
        this.storageRepository = _storageRepository;
        this.authorizationRepository = _authorizationRepository;
        this.changeMyScheduleUseCase = _changeMyScheduleUseCase;
        this.buyAgendaSessionTicketUseCase = _buyAgendaSessionTicketUseCase;
        this.deleteAgendaSessionTicketUseCase = _deleteAgendaSessionTicketUseCase;
    }

    /**
     * Single.just rejects a null body with a NullPointerException at call time, before anything is
     * subscribed; the body itself reaches the lambda as the flat-mapped item.
     */
    public final Single<Object> execute(HandleAgendaSessionSelectionDomainBody body) {
        // The selection itself is handled inside the execute lambda
        return applySchedulers(new SingleFlatMap(
                io.reactivex.Single.just(body),
                new LambdaAdapter(16, new HandleAgendaSessionSelectionUseCase$execute$1(this))));
    }

}
