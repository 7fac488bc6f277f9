/*
 * An identity map over the previous step's flag: true when reminders were updated for a current
 * event, false when there was none; the value passes through unchanged.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Passes on whether the reminders were updated. */
public final class UpdateRemindersForAgendaSessionsUseCase$execute$2 extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public static final UpdateRemindersForAgendaSessionsUseCase$execute$2 a = new UpdateRemindersForAgendaSessionsUseCase$execute$2();

    public UpdateRemindersForAgendaSessionsUseCase$execute$2() {
        super(1);
    }

    @Override
    public Boolean invoke(Boolean updated) {
        return updated;
    }
}
