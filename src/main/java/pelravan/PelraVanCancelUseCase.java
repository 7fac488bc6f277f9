package pelravan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Cancel use case; passes 0 as the final constructor argument, as accept and reject do.
 */
public final class PelraVanCancelUseCase extends ReactiveRequest {
    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanCancelUseCase(BusinessMatchingRepository _pelraVanRepository, SchedulersFacade schedulersFacade) {
        // Cast requires the facade to implement IoSchedulerProvider.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);

        this.pelraVanRepository = _pelraVanRepository;
    }
}
