/*
 * Given the current event as an optional, builds a deferred Single. When subscribed, it reads the
 * event and, if one is present, hands it with the captured My Schedule updates to the reminder
 * repository.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import app.schedule.UpdateRemindersForAgendaSessionsDomainBody;

import com.quaderel.domain.event.model.EventDomainModel;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import optional.BannerOptional;

/**
 * Updates the reminders of the changed sessions for the current event; emits whether there was a
 * current event to update them for.
 */
public final class UpdateRemindersForAgendaSessionsUseCase$execute$1 extends Lambda<Single<Boolean>> implements Function1<BannerOptional<EventDomainModel>, Single<Boolean>> {
    public final UpdateRemindersForAgendaSessionsUseCase useCase;
    public final UpdateRemindersForAgendaSessionsDomainBody body;

    public UpdateRemindersForAgendaSessionsUseCase$execute$1(UpdateRemindersForAgendaSessionsUseCase useCase, UpdateRemindersForAgendaSessionsDomainBody body) {
        super(1);
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public Single<Boolean> invoke(BannerOptional<EventDomainModel> currentEvent) {
        // fromCallable defers the repository call until subscription, and an exception thrown
        // inside becomes the Single's error rather than escaping invoke.
        return Single.fromCallable(() -> {
            EventDomainModel event = currentEvent.value;
            if (event == null) {
                // With no current event, no reminders are touched and the result is false rather
                // than an error.
                return Boolean.FALSE;
            }
            useCase.agendaSessionReminderRepository.updateAgendaReminders(event, body.myScheduleUpdates);
            // True is returned once updateAgendaReminders returns, whatever the list held, even if
            // it was empty.
            return Boolean.TRUE;
        });
    }
}
