/*
 * This chain step does not read the value it gets. It hands the captured body, with its user id,
 * event id and attendance changes, to the storage method that saves the attendances and changes My
 * Schedule locally.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import app.schedule.ChangeMyScheduleDomainBody;

import com.quaderel.data.storage.agenda.SessionsStorage;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Once the server has the attendances, saves them and changes My Schedule in the database. */
public final class ChangeMyScheduleUseCase$execute$1 extends Lambda<SingleSource> implements Function1<Object, SingleSource> {
    public final ChangeMyScheduleUseCase useCase;
    public final ChangeMyScheduleDomainBody body;

    public ChangeMyScheduleUseCase$execute$1(ChangeMyScheduleUseCase useCase, ChangeMyScheduleDomainBody body) {
        super(1);
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public SingleSource invoke(Object sent) {
        return ((SessionsStorage) useCase.saveAttendancesAndChangeMyScheduleLocallyUseCase.sessionsRepository)
                .saveAttendancesAndChangeMyScheduleLocally(body);
    }
}
