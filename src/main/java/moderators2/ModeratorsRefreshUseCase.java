/*
 * Exposes a stream of moderator accesses for an event. execute asks the repository to observe them
 * for the body, then passes the stream through the inherited toSecondObservable and toObservable.
 * Unlike the other two moderator classes here, it passes 0, not 2, as the third super argument.
 */
package moderators2;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.ModeratorRepository;
import app.event.domain.EventIdDomainBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;

public final class ModeratorsRefreshUseCase extends ReactiveRequest {

    public final ModeratorRepository moderatorsRepository;

    public ModeratorsRefreshUseCase(
        ModeratorRepository _moderatorsRepository,
        SchedulersFacade schedulersFacade
    ) {

        super(
            AndroidSchedulers.mainThread(),
            ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
            0
        );
        Intrinsics.checkNotNullParameter(_moderatorsRepository, "_moderatorsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.moderatorsRepository = _moderatorsRepository;
    }

    /** The stored moderator accesses of the logged-in user, re-emitted on every change. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.Observable<com.quaderel.domain.moderator.ModeratorAccessesDomainModel> execute(EventIdDomainBody body) {
        // The repository stream is wrapped twice, with toSecondObservable applied first. Its
        // element type is not checked, hence the suppression above.
        return toObservable(toSecondObservable(moderatorsRepository.observeModeratorAccesses(body)));
    }
}
