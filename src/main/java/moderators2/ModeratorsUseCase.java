/*
 * Loads moderator accesses for an event. execute passes the body to the repository's load call and
 * returns that call through the inherited toSingle. ReactiveRequest is configured with the
 * main-thread scheduler, the IO scheduler and the value 2.
 */
package moderators2;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.ModeratorRepository;
import app.event.domain.EventIdDomainBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;

public final class ModeratorsUseCase extends ReactiveRequest {

    public final ModeratorRepository moderatorsRepository;

    public ModeratorsUseCase(
        ModeratorRepository _moderatorsRepository,
        SchedulersFacade schedulersFacade
    ) {

        super(
            AndroidSchedulers.mainThread(),
            ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
            2
        );
        Intrinsics.checkNotNullParameter(_moderatorsRepository, "_moderatorsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.moderatorsRepository = _moderatorsRepository;
    }

    /** Loads the user's moderator accesses from the server into the local store. */
    public final io.reactivex.Single<Object> execute(EventIdDomainBody body) {
        // body is not null-checked here; it goes straight to loadModeratorAccesses.
        return toSingle(moderatorsRepository.loadModeratorAccesses(body));
    }
}
