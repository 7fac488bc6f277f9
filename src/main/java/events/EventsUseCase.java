package events;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import threading.DefaultSchedulers;

/**
 * Reactive request bound to the events repository and the IO scheduler, passing 0 as the base's
 * third argument.
 */
public final class EventsUseCase extends ReactiveRequest {

    public final EventsRepository eventsRepository;

    public EventsUseCase(SchedulersFacade schedulersFacade,
                         EventsRepository _eventsRepository) {
        // Validations
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        // Fails fast on null arguments before the base constructor runs.
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        // Base constructors call
        super(DefaultSchedulers.defaultScheduler(),
                ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
                0);

        // Dependencies initialization
        eventsRepository = _eventsRepository;
    }
}
