/*
 * Updates agenda-session reminders for the current event. execute asks GetCurrentEventUseCase for
 * the event, feeds it with the body into a step built from this use case, and maps that step's
 * result through a fixed function. The step reaches the reminder repository through the this it
 * receives.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import agenda.FunctionAdapter;

import app.schedule.UpdateRemindersForAgendaSessionsDomainBody;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import app.reminders.AgendaSessionReminderRepository;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;


/**
 * Updates the reminders of agenda sessions for the current event.
 */
public final class UpdateRemindersForAgendaSessionsUseCase extends ReactiveRequest {

    public final GetCurrentEventUseCase getCurrentEventUseCase;
    public final AgendaSessionReminderRepository agendaSessionReminderRepository;

    public UpdateRemindersForAgendaSessionsUseCase(
        SchedulersFacade facade,
        GetCurrentEventUseCase _getCurrentEventUseCase,
        AgendaSessionReminderRepository _agendaSessionReminderRepository
    ) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);

        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_getCurrentEventUseCase, "_getCurrentEventUseCase");
        Intrinsics.checkNotNullParameter(
            _agendaSessionReminderRepository,
            "_agendaSessionReminderRepository"
        );

        this.getCurrentEventUseCase = _getCurrentEventUseCase;
        this.agendaSessionReminderRepository = _agendaSessionReminderRepository;
    }

    public final Single execute(
        UpdateRemindersForAgendaSessionsDomainBody body
    ) {
        // The chain is returned as built, not through the toSingle wrapper used by the other
        // execute methods here. getCurrentEventUseCase.execute() is called at once, while the
        // lookup, the update step and the mapping run only on subscription. A failure in any of
        // them skips the steps after it.
        return new SingleMap(
            new SingleFlatMap(
                this.getCurrentEventUseCase.execute(),
                new FunctionAdapter(
                    new UpdateRemindersForAgendaSessionsUseCase$execute$1(this, body),
                    8
                )),
            new FunctionAdapter(
                UpdateRemindersForAgendaSessionsUseCase$execute$2.a,
                9
            ));
    }
}
