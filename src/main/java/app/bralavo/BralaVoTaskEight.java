package app.bralavo;

import domain.base.ReactiveRequest;
import app.ui.util.CommonUtils;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;

public final class BralaVoTaskEight extends ReactiveRequest {
    public final FeedWallRepository bralaVoRepository;

    /**
     * Throws ClassCastException unless the facade also implements IoSchedulerProvider. This class
     * is built by BralaVoUseCaseFactory for index 0.
     */
    public BralaVoTaskEight(SchedulersFacade facade, FeedWallRepository _bralaVoRepository) {
        super(CommonUtils.checkArgsReversedAndGetScheduler(_bralaVoRepository, "_bralaVoRepository", facade, "facade"), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.bralaVoRepository = _bralaVoRepository;
    }
}
