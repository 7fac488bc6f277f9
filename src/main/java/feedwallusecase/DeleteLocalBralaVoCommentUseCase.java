/*
 * Deletes one locally stored comment by its int id through BralaVoStorage.deleteLocalComment and
 * wraps the result with the inherited toSingle. prepareSingle wraps an externally built Single the
 * same way.
 */
package feedwallusecase;

import domain.base.ReactiveRequest;
import app.ui.util.CommonUtils;
import com.quaderel.domain.repository.FeedWallRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import io.reactivex.Single;

public final class DeleteLocalBralaVoCommentUseCase extends ReactiveRequest {
    public final FeedWallRepository bralaVoRepository;

    /**
     * The cast requires the facade to implement IoSchedulerProvider, or construction throws
     * ClassCastException.
     */
    public DeleteLocalBralaVoCommentUseCase(SchedulersFacade facade, FeedWallRepository _bralaVoRepository) {
        super(CommonUtils.checkArgsReversedAndGetScheduler(_bralaVoRepository, "_bralaVoRepository", facade, "facade"), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        this.bralaVoRepository = _bralaVoRepository;
    }

    /**
     * The id is passed on with no range check, so 0 or negative values reach the storage as they
     * are. The BralaVoStorage cast is made at call time.
     */
    public final Single<Boolean> execute(int commentId) {
        return toSingle(((BralaVoStorage) bralaVoRepository).deleteLocalComment(commentId));
    }

    /** Runs the storage chain on the IO scheduler. */
    public final Single<Boolean> prepareSingle(Single single) {
        return toSingle(single);
    }
}
