/*
 * Fetches an event's attendee components from local storage. execute checks the event-id body for
 * null, calls getLocalAttendeeComponents on the events repository cast to EventsStorageImpl, and
 * returns that Single through ReactiveRequest's toSingle with the scheduler pair set up in the
 * constructor.
 */
package app.domain.eventcomponents;

import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import app.scheduling.IoSchedulerProvider;

import com.quaderel.domain.repository.EventsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.event.domain.EventIdDomainBody;

import com.quaderel.data.storage.events.EventsStorageImpl;

import io.reactivex.Single;

import java.util.List;

public final class EventsLoadUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    public EventsLoadUseCase(SchedulersFacade schedulersFacade, EventsRepository eventsRepository) {
        // Because super must come first, a null facade throws from getIoScheduler before the named
        // check below. A facade that is not an IoSchedulerProvider fails the cast.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "facade");
        Intrinsics.checkNotNullParameter(eventsRepository, "_eventsRepository");
        this.eventsRepository = eventsRepository;
    }

    /** The event's attendee components stored on the device. */
    public final Single<List> execute(EventIdDomainBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // A repository of any class other than EventsStorageImpl throws ClassCastException here.
        return toSingle(((EventsStorageImpl) this.eventsRepository).getLocalAttendeeComponents(body));
    }
}
