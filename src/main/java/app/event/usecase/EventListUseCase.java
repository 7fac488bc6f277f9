/*
 * Holds an events repository behind a reactive request built on the main-thread scheduler and the
 * facade's I/O scheduler; it declares no operations of its own beyond what ReactiveRequest
 * provides.
 */
package app.event.usecase;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class EventListUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    public EventListUseCase(SchedulersFacade facade, EventsRepository _eventsRepository) {
        // The facade must implement IoSchedulerProvider or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }
}
