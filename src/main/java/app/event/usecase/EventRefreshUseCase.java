/*
 * Streams the user's events by taking the repository's observeMyEvents observable and passing it
 * through both inherited wrappers, toSecondObservable first and then toObservable.
 */
package app.event.usecase;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.event.model.EventDomainModel;
import io.reactivex.Observable;
import java.util.List;

public final class EventRefreshUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    public EventRefreshUseCase(SchedulersFacade facade, EventsRepository _eventsRepository) {
        // The facade must be an IoSchedulerProvider; this is the only use case shown that passes 1
        // as the last ReactiveRequest argument.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 1);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    /** The user's events from the database, again on every change to them. */
    @SuppressWarnings("unchecked")
    public final Observable<List<EventDomainModel>> invoke() {
        // Unlike the other event use cases, this calls the repository through the EventsRepository
        // interface without a cast, so any implementation works.
        return toObservable(toSecondObservable(this.eventsRepository.observeMyEvents()));
    }
}
