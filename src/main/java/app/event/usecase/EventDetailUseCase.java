/*
 * Exposes one event with its components as an observable stream, read from the events storage and
 * passed through the inherited toSecondObservable.
 */
package app.event.usecase;

import app.event.domain.EventIdDomainBody;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class EventDetailUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    /**
     * The facade must be an IoSchedulerProvider, and the repository must be an EventsStorageImpl,
     * since fetchEventDetail casts it to that class.
     */
    public EventDetailUseCase(SchedulersFacade facade, EventsRepository _eventsRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    /**
     * Unlike the constructor's arguments, domainBody is not null-checked here; it goes straight to
     * observeEventWithComponents.
     */
    public final io.reactivex.Observable fetchEventDetail(EventIdDomainBody domainBody) {
        return toSecondObservable(((com.quaderel.data.storage.events.EventsStorageImpl) this.eventsRepository).observeEventWithComponents(domainBody));
    }
}
