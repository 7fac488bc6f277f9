/*
 * Loads one event with its components from the events storage for a LoadEventDomainBody and
 * returns it through the inherited toSingle.
 */
package app.event.usecase;
import app.event.domain.EventWithComponentsDomainModel;

import app.event.domain.LoadEventDomainBody;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class EventSearchUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    public EventSearchUseCase(SchedulersFacade facade, EventsRepository _eventsRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    /**
     * Requires the repository to be an EventsStorageImpl, and forwards domainBody without a null
     * check. The raw Single from toSingle is returned as a typed Single, hence the suppressed
     * unchecked warning.
     */
    @SuppressWarnings("unchecked")
    public final io.reactivex.Single<EventWithComponentsDomainModel> searchEvents(LoadEventDomainBody domainBody) {
        return toSingle(((com.quaderel.data.storage.events.EventsStorageImpl) this.eventsRepository).loadEventWithComponents(domainBody));
    }
}
