/*
 * Loads My Schedule for whichever event GetCurrentEventUseCase reports. execute asks that use case
 * for the current event, a step built from this use case turns the event into the final Single,
 * and the chain passes through the inherited toSingle. execute itself reads neither repository
 * field; the step reaches them through the this it receives.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import io.reactivex.Single;
import agenda.FunctionAdapter;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import app.reminders.AgendaSessionReminderRepository;

import io.reactivex.internal.operators.single.SingleFlatMap;

import com.quaderel.domain.repository.SessionsRepository;



/**
 * Loads My Schedule for the current event.
 */
public final class LoadMyScheduleUseCase extends ReactiveRequest {

    public final SessionsRepository sessionsRepository;
    public final GetCurrentEventUseCase getCurrentEventUseCase;
    public final AgendaSessionReminderRepository agendaSessionReminderRepository;

    public LoadMyScheduleUseCase(
        SessionsRepository _sessionsRepository,
        GetCurrentEventUseCase _getCurrentEventUseCase,
        AgendaSessionReminderRepository _agendaSessionReminderRepository,
        SchedulersFacade facade
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 3);

        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(_getCurrentEventUseCase, "_getCurrentEventUseCase");
        Intrinsics.checkNotNullParameter(_agendaSessionReminderRepository, "_agendaSessionReminderRepository");
        Intrinsics.checkNotNullParameter(facade, "facade");

        this.sessionsRepository = _sessionsRepository;
        this.getCurrentEventUseCase = _getCurrentEventUseCase;
        this.agendaSessionReminderRepository = _agendaSessionReminderRepository;
    }

    public final Single<Object> execute() {
        // getCurrentEventUseCase.execute() is called while this execute runs, but its Single is
        // subscribed only when the returned Single is. If that Single fails, the loading step is
        // skipped and the error is passed on.
        return toSingle(
            new SingleFlatMap(
                this.getCurrentEventUseCase.execute(),
                new FunctionAdapter(
                    new LoadMyScheduleUseCase$execute$1(this),
                    5
                ))
        );
    }

}
