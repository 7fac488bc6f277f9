/*
 * Holds a moderator repository and configures ReactiveRequest with the main-thread scheduler, the
 * IO scheduler and the value 2. It declares no method of its own, so callers reach only the public
 * repository field and inherited members.
 */
package moderators2;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.ModeratorRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;

public final class ModeratorsObserveUseCase extends ReactiveRequest {

    public final ModeratorRepository moderatorsRepository;

    public ModeratorsObserveUseCase(
        ModeratorRepository _moderatorsRepository,
        SchedulersFacade schedulersFacade
    ) {

        // The cast throws ClassCastException unless schedulersFacade implements
        // IoSchedulerProvider.
        super(
            AndroidSchedulers.mainThread(),
            ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
            2
        );
        Intrinsics.checkNotNullParameter(_moderatorsRepository, "_moderatorsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.moderatorsRepository = _moderatorsRepository;
    }

}
