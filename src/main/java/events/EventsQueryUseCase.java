/*
 * Wraps an events repository in a reactive request built with the Android main-thread scheduler
 * and the facade's IO scheduler, and offers one query that passes a LoadEventUserTagsDomainBody to
 * the repository's loadUserTags.
 */
package events;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.events.EventsStorageImpl;
import domain.base.ReactiveRequest;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import event.tags.domain.LoadEventUserTagsDomainBody;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EventsQueryUseCase extends ReactiveRequest {

    public final EventsRepository eventsRepository;

    public EventsQueryUseCase(SchedulersFacade schedulersFacade,
                              EventsRepository _eventsRepository) {
        // Base constructors call
        super(AndroidSchedulers.mainThread(),
                ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
                2);
        // Validations
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        // Dependencies initialization
        eventsRepository = _eventsRepository;
    }

    public final Single loadEvents(LoadEventUserTagsDomainBody request) {
        // The repository is cast to EventsStorageImpl, so any other EventsRepository
        // implementation fails here with ClassCastException; the storage result is then handed to
        // the inherited toSingle.
        return toSingle(((EventsStorageImpl) this.eventsRepository).loadUserTags(request));
    }
}
