/*
 * Streams a thread as an Observable of BralaVoThreadDomainModel. prepareObservable hands a
 * caller-built Observable to the inherited scheduleObservable. Unlike the Single-based use cases
 * beside it, it passes 0 rather than 2 as the last argument to the base.
 */
package feedwallusecase;

import domain.base.ReactiveRequest;
import app.ui.util.CommonUtils;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import app.velvelix.BralaVoThreadDomainModel;
import io.reactivex.Observable;

public final class ObserveBralaVoThreadUseCase extends ReactiveRequest {
    public final FeedWallRepository bralaVoRepository;

    /**
     * The facade must also implement IoSchedulerProvider; otherwise the cast throws
     * ClassCastException, after the argument check in the first super argument has already run.
     */
    public ObserveBralaVoThreadUseCase(SchedulersFacade facade, FeedWallRepository _bralaVoRepository) {
        super(CommonUtils.checkArgsReversedAndGetScheduler(_bralaVoRepository, "_bralaVoRepository", facade, "facade"), ((IoSchedulerProvider) facade).getIoScheduler(), 0);
        this.bralaVoRepository = _bralaVoRepository;
    }

    /** Reads the stored rows on the IO scheduler (Room refuses the main thread) and delivers them on firstSource. */
    public final Observable<BralaVoThreadDomainModel> prepareObservable(Observable observable) {
        return scheduleObservable(observable);
    }
}
