/*
 * Loads the attendees of an event through the attendee repository and returns them as an RxJava
 * Single through toSingle; the ReactiveRequest is built from the main-thread scheduler, the
 * facade's I/O scheduler and the value 2.
 */
package app.domain.attendees2;

import app.domain.attendees.LoadAttendeesFromEventBody;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.storage.attendee.AttendeeStorage;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.Single;

import com.quaderel.domain.repository.AttendeeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class QueryAttendeeByEmailSingle extends ReactiveRequest {

    public final AttendeeRepository attendeesRepository;

    public QueryAttendeeByEmailSingle(AttendeeRepository attendeesRepository, SchedulersFacade schedulersFacade) {
        // A null facade fails in this cast call before the parameter checks below.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(attendeesRepository, "_attendeesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.attendeesRepository = attendeesRepository;
    }

    public final Single queryAttendeeByEmail(LoadAttendeesFromEventBody loadAttendeesBody) {
        // The repository must be an AttendeeStorage; the body is not null-checked here and goes to
        // loadAttendeesFromEvent as given.
        return toSingle(((AttendeeStorage) this.attendeesRepository).loadAttendeesFromEvent(loadAttendeesBody));
    }
}
