/*
 * Updates threads by passing the request body to updateThreads on the repository viewed as
 * BralaVoStorage. execute wraps the resulting Boolean Single with the inherited toSingle. The
 * factory builds this class at index 15, with the scheduler facade first.
 */
package feedwallusecase;

import domain.base.ReactiveRequest;
import app.ui.util.CommonUtils;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import app.bralavo.domain.GetBralaVoThreadsDomainBody;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import io.reactivex.Single;

public final class UpdateBralaVoThreadsUseCase extends ReactiveRequest {
    public final FeedWallRepository bralaVoRepository;

    /**
     * Throws ClassCastException unless the facade also implements IoSchedulerProvider. This class
     * is built by BralaVoUseCaseFactory for index 15.
     */
    public UpdateBralaVoThreadsUseCase(SchedulersFacade facade, FeedWallRepository _bralaVoRepository) {
        super(CommonUtils.checkArgsReversedAndGetScheduler(_bralaVoRepository, "_bralaVoRepository", facade, "facade"), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.bralaVoRepository = _bralaVoRepository;
    }

    /**
     * The body is forwarded unchanged. The BralaVoStorage cast is made per call, so a
     * FeedWallRepository of another type passes construction and fails only here with
     * ClassCastException.
     */
    public final Single<Boolean> execute(GetBralaVoThreadsDomainBody body) {
        return toSingle(((BralaVoStorage) bralaVoRepository).updateThreads(body));
    }
}
