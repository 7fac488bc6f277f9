/*
 * Reads one event with its components from local storage, wrapped in a BannerOptional, and returns
 * it through the inherited toSingle.
 */
package app.event.usecase;
import app.event.domain.EventWithComponentsDomainModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import optional.BannerOptional;

import app.event.domain.EventIdDomainBody;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class EventQueryUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    public EventQueryUseCase(SchedulersFacade facade, EventsRepository _eventsRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    /**
     * The repository must be an EventsStorageImpl, since getLocalEventWithComponents is called on
     * it directly, and domainBody is forwarded without a null check. The raw Single from toSingle
     * is returned as a typed Single, which is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public final Single<BannerOptional<EventWithComponentsDomainModel>> queryEvents(EventIdDomainBody domainBody) {
        return toSingle(((com.quaderel.data.storage.events.EventsStorageImpl) this.eventsRepository).getLocalEventWithComponents(domainBody));
    }
}
