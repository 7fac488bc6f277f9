/*
 * Holds an events repository behind a reactive request on the main-thread and I/O schedulers,
 * passing 3 as its last argument; it adds no methods, so callers rely on what ReactiveRequest
 * offers.
 */
package app.event.usecase;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class EventStatsUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    public EventStatsUseCase(SchedulersFacade facade, EventsRepository _eventsRepository) {
        // ClassCastException here if the facade does not also implement IoSchedulerProvider.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }
}
