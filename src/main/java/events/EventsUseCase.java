/*
 * Holds an events repository inside a reactive request built with the Android main-thread
 * scheduler and the facade's IO scheduler; it adds no operations of its own, and the repository is
 * exposed only as a public field.
 */
package events;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EventsUseCase extends ReactiveRequest {

    public final EventsRepository eventsRepository;

    /**
     * The facade must implement IoSchedulerProvider, or the cast in the base call throws
     * ClassCastException.
     */
    public EventsUseCase(SchedulersFacade schedulersFacade,
                         EventsRepository _eventsRepository) {
        // Base constructors call
        super(AndroidSchedulers.mainThread(),
                ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
                0);
        // Validations
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        // Dependencies initialization
        eventsRepository = _eventsRepository;
    }
}
