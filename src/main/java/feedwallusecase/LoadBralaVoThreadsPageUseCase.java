/*
 * Loads one page of threads. execute passes the request body to loadThreadsPage on the repository
 * viewed as BralaVoStorage and wraps the result with the inherited toSingle, giving a Single of
 * pagination metadata rather than the threads themselves.
 */
package feedwallusecase;

import domain.base.ReactiveRequest;
import app.ui.util.CommonUtils;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import app.bralavo.domain.LoadBralaVoThreadsDomainBody;
import app.velvelix.BralaVoPaginationMetaDomainModel;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import io.reactivex.Single;

public final class LoadBralaVoThreadsPageUseCase extends ReactiveRequest {
    public final FeedWallRepository bralaVoRepository;

    /**
     * Throws ClassCastException unless the facade also implements IoSchedulerProvider. This class
     * is built by BralaVoUseCaseFactory for index 6.
     */
    public LoadBralaVoThreadsPageUseCase(SchedulersFacade facade, FeedWallRepository _bralaVoRepository) {
        super(CommonUtils.checkArgsReversedAndGetScheduler(_bralaVoRepository, "_bralaVoRepository", facade, "facade"), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.bralaVoRepository = _bralaVoRepository;
    }

    /**
     * The body is forwarded as given, with no paging values checked here. The cast to
     * BralaVoStorage runs on each call, so a repository of another type fails here with
     * ClassCastException rather than at construction.
     */
    public final Single<BralaVoPaginationMetaDomainModel> execute(LoadBralaVoThreadsDomainBody body) {
        return toSingle(((BralaVoStorage) bralaVoRepository).loadThreadsPage(body));
    }
}
