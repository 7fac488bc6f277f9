/*
 * Wraps the list of My Schedule updates from the previous step in an
 * UpdateRemindersForAgendaSessionsDomainBody and returns the reminder use case's Single, so the
 * reminder changes run inside the same chain.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import app.schedule.UpdateRemindersForAgendaSessionsDomainBody;

import io.reactivex.SingleSource;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Updates the reminders of the sessions added to or removed from My Schedule. */
public final class ChangeMyScheduleUseCase$execute$2 extends Lambda<SingleSource> implements Function1<List, SingleSource> {
    public final ChangeMyScheduleUseCase useCase;

    public ChangeMyScheduleUseCase$execute$2(ChangeMyScheduleUseCase useCase) {
        super(1);
        this.useCase = useCase;
    }

    @Override
    public SingleSource invoke(List myScheduleUpdates) {
        // The list is passed on as received, without filtering; an empty list still goes to the
        // reminder use case.
        return useCase.updateRemindersForAgendaSessionsUseCase.execute(new UpdateRemindersForAgendaSessionsDomainBody(myScheduleUpdates));
    }
}
