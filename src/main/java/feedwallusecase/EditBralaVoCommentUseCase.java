/*
 * Provides the comment-edit step as a reactive request. Its only operation, prepareSingle, routes
 * a caller-built Single through the inherited toSingle and types it as a Boolean result.
 */
package feedwallusecase;

import domain.base.ReactiveRequest;
import app.ui.util.CommonUtils;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import io.reactivex.Single;

public final class EditBralaVoCommentUseCase extends ReactiveRequest {
    public final FeedWallRepository bralaVoRepository;

    /**
     * The facade must also implement IoSchedulerProvider, or the cast throws ClassCastException
     * after the argument check has run.
     */
    public EditBralaVoCommentUseCase(SchedulersFacade facade, FeedWallRepository _bralaVoRepository) {
        super(CommonUtils.checkArgsReversedAndGetScheduler(_bralaVoRepository, "_bralaVoRepository", facade, "facade"), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.bralaVoRepository = _bralaVoRepository;
    }

    /** Runs the storage chain on the IO scheduler. */
    public final Single<Boolean> prepareSingle(Single single) {
        return toSingle(single);
    }
}
