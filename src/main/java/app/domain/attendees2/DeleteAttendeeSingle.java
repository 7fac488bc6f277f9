/*
 * Wraps an attendee repository in a ReactiveRequest built from the Android main-thread scheduler,
 * the facade's I/O scheduler and the value 0; it declares no request methods of its own.
 */
package app.domain.attendees2;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import com.quaderel.domain.repository.AttendeeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DeleteAttendeeSingle extends ReactiveRequest {

    public final AttendeeRepository attendeesRepository;

    public DeleteAttendeeSingle(AttendeeRepository attendeesRepository, SchedulersFacade schedulersFacade) {
        // The cast runs before the null checks, so a null facade throws NullPointerException and
        // one that is not an IoSchedulerProvider throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(attendeesRepository, "_attendeesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.attendeesRepository = attendeesRepository;
    }
}
