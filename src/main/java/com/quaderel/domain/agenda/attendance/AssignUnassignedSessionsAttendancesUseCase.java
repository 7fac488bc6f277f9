/*
 * Builds a two-step Single: AttendanceCallable, given this use case, produces a value, and the
 * second step turns that value into the Single whose result is returned. Both steps receive this
 * use case, so they can reach its storage and sessions repositories. The chain goes through the
 * inherited toSingle.
 */
package com.quaderel.domain.agenda.attendance;

import io.reactivex.Single;
import app.domain.attendance.AttendanceCallable;
import app.domain.attendance.MappingFunction;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.internal.operators.single.SingleFromCallable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.internal.operators.single.SingleFlatMap;

import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.storage.StorageRepository;



/**
 * Assigns the session attendances that are not assigned yet.
 */
public final class AssignUnassignedSessionsAttendancesUseCase extends ReactiveRequest {

    public final StorageRepository storageRepository;
    public final SessionsRepository sessionsRepository;

    public AssignUnassignedSessionsAttendancesUseCase(
        StorageRepository _storageRepository,
        SessionsRepository _sessionsRepository,
        SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        Intrinsics.checkNotNullParameter(_sessionsRepository, "_sessionsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.storageRepository = _storageRepository;
        this.sessionsRepository = _sessionsRepository;
    }

    public final Single execute() {
        // SingleFromCallable calls the callable again on every subscription. If the callable
        // throws, the error goes to the subscriber and the mapping step never runs; otherwise the
        // Single returned by the mapping step decides the final value.
        return toSingle(
            new SingleFlatMap(
                new SingleFromCallable(
                    new AttendanceCallable(this)),
                new MappingFunction(
                    2,
                    new AssignUnassignedSessionsAttendancesUseCase$execute$2(this)
                ))
        );
    }

}
