package feedwallusecase;

import domain.base.ReactiveRequest;
import app.ui.util.CommonUtils;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import app.bralavo.domain.LoadBralaVoDomainBody;
import app.velvelix.BralaVoChannelDomainModel;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import io.reactivex.Single;
import java.util.List;

public final class LoadBralaVoChannelsUseCase extends ReactiveRequest {
    public final FeedWallRepository bralaVoRepository;

    /**
     * Throws ClassCastException unless the facade also implements IoSchedulerProvider. This class
     * is built by BralaVoUseCaseFactory for index 3.
     */
    public LoadBralaVoChannelsUseCase(SchedulersFacade facade, FeedWallRepository _bralaVoRepository) {
        super(CommonUtils.checkArgsReversedAndGetScheduler(_bralaVoRepository, "_bralaVoRepository", facade, "facade"), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.bralaVoRepository = _bralaVoRepository;
    }

    /** Fetches the channels of the component, then reads them back from the database. */
    public final Single<List<BralaVoChannelDomainModel>> execute(LoadBralaVoDomainBody body) {
        BralaVoStorage storage = (BralaVoStorage) bralaVoRepository;
        return toSingle(storage.loadChannels(body).flatMap(loaded -> storage.getLocalChannels(body.componentId)));
    }
}
