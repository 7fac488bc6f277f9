package moderators2;

import domain.base.ReactiveRequest;
import execution.SchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import repositories.ModeratorsRepository;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;

/**
 * Observe use case over the moderators repository, wired like ModeratorsUseCase, including the
 * trailing 2 passed to the superclass.
 */
public final class ModeratorsObserveUseCase extends ReactiveRequest {

    public final ModeratorsRepository moderatorsRepository;

    public ModeratorsObserveUseCase(
        ModeratorsRepository _moderatorsRepository,
        SchedulersFacade schedulersFacade
    ) {
        Intrinsics.checkNotNullParameter(_moderatorsRepository, "_moderatorsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        // The facade must implement IoSchedulerProvider or this cast throws ClassCastException.
        super(
            SchedulerProvider.scheduler(),
            ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
            2
        );

        this.moderatorsRepository = _moderatorsRepository;
    }

}
