/*
 * Sets a reminder for an agenda session in two steps. A BackgroundTask built with the body and
 * this use case runs as a callable, and a fixed function maps its result into the value of the
 * returned Single. The Single passes through the inherited toSingle. The reminder repository is
 * not read here; the task can reach it through this.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import app.tracking.BackgroundTask;

import agenda.FunctionAdapter;

import app.schedule.SetReminderForAgendaSessionDomainBody;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleFromCallable;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import app.reminders.AgendaSessionReminderRepository;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.Single;


/**
 * Sets a reminder for an agenda session.
 */
public final class SetReminderForAgendaSessionUseCase extends ReactiveRequest {
    public final AgendaSessionReminderRepository agendaSessionReminderRepository;

    public SetReminderForAgendaSessionUseCase(
        SchedulersFacade facade,
        AgendaSessionReminderRepository _agendaSessionReminderRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);

        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(
            _agendaSessionReminderRepository,
            "_agendaSessionReminderRepository"
        );

        this.agendaSessionReminderRepository = _agendaSessionReminderRepository;
    }

    public final Single execute(
        SetReminderForAgendaSessionDomainBody body
    ) {
        // The task runs only on subscription, and again on each new subscription, reading the body
        // captured here. If the task throws, the mapping is skipped and the error reaches the
        // subscriber.
        return toSingle(
            new SingleMap(
                new SingleFromCallable(
                    new BackgroundTask(
                        15,
                        body,
                        this
                    )),
                new FunctionAdapter(SetReminderForAgendaSessionUseCase$execute$2.a, 7))
        );
    }
}
