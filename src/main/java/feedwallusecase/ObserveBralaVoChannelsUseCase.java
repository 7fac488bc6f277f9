/*
 * Exposes the stored channel list of a feed wall component as a reactive stream: the constructor
 * takes its schedulers from the facade, and execute hands the storage's channel observation to the
 * base request's toObservable.
 */
package feedwallusecase;

import domain.base.ReactiveRequest;
import app.ui.util.CommonUtils;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import app.bralavo.domain.ObserveBralaVoChannelsDomainBody;
import app.velvelix.BralaVoChannelDomainModel;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import io.reactivex.Observable;
import java.util.List;

public final class ObserveBralaVoChannelsUseCase extends ReactiveRequest {
    public final FeedWallRepository bralaVoRepository;

    public ObserveBralaVoChannelsUseCase(SchedulersFacade facade, FeedWallRepository _bralaVoRepository) {
        // The facade must also implement IoSchedulerProvider, or this cast throws
        // ClassCastException while the object is being built.
        super(CommonUtils.checkNotNullAndGetMainThread(_bralaVoRepository, "_bralaVoRepository", facade, "facade"), ((IoSchedulerProvider) facade).getIoScheduler(), 0);
        this.bralaVoRepository = _bralaVoRepository;
    }

    /** Emits the component's channels again whenever they change, on the main thread. */
    public final Observable<List<BralaVoChannelDomainModel>> execute(ObserveBralaVoChannelsDomainBody body) {
        // The repository must be a BralaVoStorage. The cast is checked on each call, so a
        // different repository only fails here, with ClassCastException.
        return toObservable(((BralaVoStorage) bralaVoRepository).observeChannels(body));
    }
}
