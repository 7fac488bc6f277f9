/*
 * Runs the attendance table's update that fills in the missing user id with the given one, and
 * turns the finished update into a Single of true so it can sit in a chain of Single steps.
 */
package com.quaderel.domain.agenda.attendance;

import com.quaderel.data.storage.agenda.SessionsStorage;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Gives the stored attendances that have no user yet to the logged-in user. */
public final class AssignUnassignedSessionsAttendancesUseCase$execute$2 extends Lambda<SingleSource> implements Function1<String, SingleSource> {
    public final AssignUnassignedSessionsAttendancesUseCase useCase;

    public AssignUnassignedSessionsAttendancesUseCase$execute$2(AssignUnassignedSessionsAttendancesUseCase useCase) {
        super(1);
        this.useCase = useCase;
    }

    @Override
    public SingleSource invoke(String userId) {
        // toSingleDefault emits true only after the update completes; if the update fails, its
        // error passes on instead.
        return ((SessionsStorage) useCase.sessionsRepository).attendanceDao.updateMissingUserId(userId).toSingleDefault(Boolean.TRUE);
    }
}
