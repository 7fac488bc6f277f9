/*
 * Loads one stored event component. loadEvent passes the component-id body to the events storage's
 * getLocalComponent and sends the resulting Single through ReactiveRequest's toSingle. The
 * constructor sets that up with the Android main thread and the facade's getIoScheduler result.
 */
package app.domain.eventcomponents;

import app.domain.body2.ComponentIdDomainBody;
import app.scheduling.IoSchedulerProvider;

import com.quaderel.data.storage.events.EventsStorageImpl;

import kotlin.jvm.internal.Intrinsics;

import domain.base.ReactiveRequest;

import com.quaderel.domain.base.SchedulersFacade;

import io.reactivex.Single;

import com.quaderel.domain.repository.EventsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EventLoadUseCase extends ReactiveRequest {
    public final EventsRepository eventRepository;

    public EventLoadUseCase(SchedulersFacade schedulersFacade, EventsRepository eventsRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulers");
        Intrinsics.checkNotNullParameter(eventsRepository, "_eventRepository");
        this.eventRepository = eventsRepository;
    }

    public final Single loadEvent(ComponentIdDomainBody componentIdDomainBody) {
        // The repository must be an EventsStorageImpl or this cast throws. The body is not
        // null-checked here; it is handed on unchanged.
        return toSingle(((EventsStorageImpl) this.eventRepository).getLocalComponent(componentIdDomainBody));
    }
}
